/*
 * Shows six fixed help questions in a vertical list, and opens HelpDetailActivity when a row is
 * tapped. The bar title, question title and answer text go to that screen as intent extras. The
 * row labels come from a list, but the detail text is chosen by a switch on the tapped position.
 * The two must therefore stay in the same order for a row to open its own answer. The list and
 * click handling are set up once, from onCreate, after the views are bound.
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

public class FAQActivity extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.recyView) RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        // Must come after setContentView, because the bound views are looked up in the layout that
        // call inflates. setAdapter below needs mRecyclerView to be non-null.
        ButterKnife.bind(this);

        setAdapter();
    }

    private void setAdapter() {

        // The insertion order sets the positions 0 to 5 that the click switch keys on; reordering
        // here without changing the switch shows mismatched answers.
        List<String> dataArray = new ArrayList<>();
        dataArray.add("What are the benefits of the ODESSA neck tilt position?");
        dataArray.add("What is the Sleep Enhancement feature?");
        dataArray.add("What is the zero gravity position?");
        dataArray.add("How do I program the Memory Position buttons on the App remote?");
        dataArray.add("How do I set the alarm on the App remote?");
        dataArray.add("How do I add a new Comfort Base?");

        // Each row is inflated from help_item and filled by HelpAdapter.convert.
        HelpAdapter adapter = new HelpAdapter(R.layout.help_item, dataArray);
        mRecyclerView.setAdapter(adapter);
        // The single-argument LinearLayoutManager lays rows out vertically, one per line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Intent intent = new Intent(FAQActivity.this, HelpDetailActivity.class);
                // Every row opens the detail screen under the same "FAQ" bar title.
                intent.putExtra(HelpDetailActivity.BARTITLE, "FAQ");
                // For example, tapping the fourth row gives pos 3, which sends the Memory Position
                // question and its instructions. A position outside 0 to 5 matches no case, so
                // only the bar title is sent and the detail screen keeps its layout's own title
                // and content.
                switch (pos) {
                    case 5:
                        intent.putExtra(HelpDetailActivity.TITLE, "How do I add a new Comfort Base?");
                        intent.putExtra(HelpDetailActivity.CONTENT, "Go to your HOME screen and tap the “+” button at the top right of the screen.");
                        break;
                    case 4:
                        intent.putExtra(HelpDetailActivity.TITLE, "How do I set the alarm on the App remote?");
                        intent.putExtra(HelpDetailActivity.CONTENT, "Slide the Alarm button to On, then choose the time for the alarm to go off. Choose whether you want the base to move into one of the saved Memory positions when the alarm goes off.");
                        break;
                    case 3:
                        intent.putExtra(HelpDetailActivity.TITLE, "How do I program the Memory Position buttons on the App remote?");
                        // The embedded "\n" starts a new line when the detail screen displays this
                        // text.
                        intent.putExtra(HelpDetailActivity.CONTENT, "Set the head, foot, and elevate function to the desired position, then hold the Memory button for 5 seconds. The position will then be saved.\n To reset the Memory button to a different position, set the base in the desired positions and hold the Memory button for 5 seconds. The new position will then be saved over the previous position.");
                        break;
                    case 2:
                        intent.putExtra(HelpDetailActivity.TITLE, "What is the zero-gravity position?");
                        intent.putExtra(HelpDetailActivity.CONTENT, "The zero-gravity position duplicates the position astronauts take during liftoff. The position is meant to ease the stress on their bodies as they escape Earth’s gravity. The position raises the feet to the same level as the heart. People who have back pain or who would like to increase their circulation often find this position extremely relaxing. It creates a sensation of weightlessness.");
                        break;
                    case 1:
                        intent.putExtra(HelpDetailActivity.TITLE, "What is the Sleep Enhancement feature?");
                        intent.putExtra(HelpDetailActivity.CONTENT, "Sleep Enhancement utilizes Total Body Vibration created by a single vibe motor placed on the underside of the base, in the mid-back area. The vibrations ease you to sleep and provide you with health benefits like increasing circulation, alleviate muscle fatigue, and reducing stress hormones. It also created a white noise effect, blocking out noises that may interrupt your sleep.");
                        break;
                    case 0:
                        intent.putExtra(HelpDetailActivity.TITLE, "What are the benefits of the ODESSA neck tilt position?");
                        intent.putExtra(HelpDetailActivity.CONTENT, "To learn more about the benefits of your ODESSA Comfort Base, please visit: \n\n www.bedmaker.example/comfortbase/ODESSA");
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * An inner adapter that shows each question string in the txV view of its row.
     */
    class HelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HelpAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            // Runs for each row as it is bound, so recycled rows get the text for their new
            // position.
            baseViewHolder.setText(R.id.txV, s);
        }
    }
}
