/*
 * Lists four troubleshooting questions, and opens HelpDetailActivity when one is tapped. Each tap
 * sends the "Trouble Shooting" bar title, a single shared content string, and the question as the
 * title. The switch picks the title by row position, so it must follow the order in which the list
 * is built. Setup runs once from onCreate, after ButterKnife has bound the list view.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jalon.comfortwifiandroid.R;

import java.util.ArrayList;
import java.util.List;

public class TroubleShootActivity extends AppCompatActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate, and setAdapter depends on it being bound.
     */
    @BindView(R.id.recyView) RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trouble_shoot);

        // Has to follow setContentView, because binding looks the list view up in the inflated
        // layout.
        ButterKnife.bind(this);

        setAdapter();
    }

    private void setAdapter() {
        // The positions 0 to 3 of these entries are the cases the click switch tests.
        List<String> dataArray = new ArrayList<>();
        dataArray.add("No features of the base will activate.");
        dataArray.add("How do I re-link my hand-held remote control to the Comfort Base?");
        dataArray.add("Head, foot section or Elevate will lift, but will not return to the horizontal (flat) position.");
        dataArray.add("My base is not responding to voice commands");

        HelpAdapter adapter = new HelpAdapter(R.layout.help_item, dataArray);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener is attached after the adapter is created; taps arrive with the adapter
        // position of the row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Intent intent = new Intent(TroubleShootActivity.this, HelpDetailActivity.class);
                intent.putExtra(HelpDetailActivity.BARTITLE, "Trouble Shooting");
                // Every row gets this same content string; only the title differs from row to row.
                intent.putExtra(HelpDetailActivity.CONTENT, "www.bedmaker.example/troubleshooting");
                // For example, tapping the second row gives pos 1, which sends the remote
                // re-linking question as the title. An unmatched position sends no title, so the
                // detail screen keeps its layout's default heading.
                switch (pos) {
                    case 3:
                        intent.putExtra(HelpDetailActivity.TITLE, "My base is not responding to voice commands");
                        break;
                    case 2:
                        intent.putExtra(HelpDetailActivity.TITLE, "Head, foot section or Elevate will lift, but will not return to the horizontal (flat) position.");
                        break;
                    case 1:
                        intent.putExtra(HelpDetailActivity.TITLE, "How do I re-link my hand-held remote control to the Comfort Base?");
                        break;
                    case 0:
                        intent.putExtra(HelpDetailActivity.TITLE, "No features of the base will activate.");
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Same row rendering as the FAQ screen's adapter: each string goes into the txV view of a
     * help_item row.
     */
    class HelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HelpAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.txV, s);
        }
    }
}
