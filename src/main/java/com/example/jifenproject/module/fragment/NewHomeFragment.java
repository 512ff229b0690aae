/*
 * Home page with six selectable ball views and a start button, bound through ButterKnife. Tapping
 * a ball moves the single selection to it and keeps it in a field between taps. Tapping start
 * either shows a toast when nothing is chosen, or opens JifenActivity with the chosen ball's text
 * as the sport name.
 */
package com.example.jifenproject.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.jifenproject.R;
import com.example.jifenproject.module.activity.JifenActivity;

/**
 * Home page: six balls, one sport each; the chosen one is scored by start_jifen.
 */
public class NewHomeFragment extends Fragment {
    /**
     * Set in onCreateView, then released and nulled in onDestroy. The null check there covers a
     * destroy that comes before any view was created.
     */
    private Unbinder unbinder;
    /**
     * The chosen ball, null until one is tapped.
     */
    private TextView chosen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Binding attaches the @OnClick method below to the seven listed ids inside this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.start_jifen, R.id.boll_1, R.id.boll_2, R.id.boll_3, R.id.boll_4, R.id.boll_5, R.id.boll_6})
    public void onClick(View view) {
        // Any id other than start_jifen is a ball. Selecting a ball clears the previous one first,
        // so at most one shows as selected.
        if (view.getId() != R.id.start_jifen) {
            // One ball at a time shows as chosen.
            if (chosen != null) {
                chosen.setSelected(false);
            }
            // The cast expects each ball id to be a TextView, since its text becomes the sport
            // name.
            chosen = (TextView) view;
            chosen.setSelected(true);
        } else if (chosen == null) {
            Toast.makeText(getContext(), "请先选择球类", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), JifenActivity.class);
            intent.putExtra(JifenActivity.EXTRA_NAME, chosen.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind() ;
            unbinder = null ;
        }
    }
}
