/*
 * Shows a fixed list of four help topics in a vertical list and opens the matching screen when one
 * is tapped. onCreateView inflates the layout, binds mRecyclerView through ButterKnife, then calls
 * setAdapter, which builds the rows, the adapter and the tap listener. A row's position alone
 * picks which activity opens, so the order of the strings in setAdapter and the order of the
 * switch cases must stay the same.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.help.ContactActivity;
import com.example.jalon.comfortwifiandroid.activity.help.FAQActivity;
import com.example.jalon.comfortwifiandroid.activity.help.RemoteGuideActivity;
import com.example.jalon.comfortwifiandroid.activity.help.TroubleShootActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends Fragment {


    @BindView(R.id.recyView)
    RecyclerView mRecyclerView;

    public HelpFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding has to come before setAdapter, because mRecyclerView stays null until
        // ButterKnife fills it from the inflated view.
        ButterKnife.bind(this,view);
        setAdapter();
        return view;
    }


    private void setAdapter(){
        // List index is the row position used by the switch below: 0 Remote Guide, 1 FAQ, 2
        // Trouble Shooting, 3 Contact Us. Reordering or inserting an entry here shifts which
        // activity each row opens.
        List<String> vals = new ArrayList<>();
        vals.add("Remote Guide");
        vals.add("FAQ");
        vals.add("Trouble Shooting");
        vals.add("Contact Us");
        // Every row is inflated from help_item and filled by HelpAdapter.convert.
        HelpAdapter adapter = new HelpAdapter(R.layout.help_item,vals);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Position indexes vals directly, e.g. tapping the second row (position 1, "FAQ")
                // sets the target to FAQActivity before startActivity runs.
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(),RemoteGuideActivity.class);
                        break;
                    case 1:
                        intent.setClass(getActivity(),FAQActivity.class);
                        break;
                    case 2:
                        intent.setClass(getActivity(), TroubleShootActivity.class);
                        break;
                    case 3:
                        intent.setClass(getActivity(), ContactActivity.class);
                        break;

                    default:
                        break;
                }
                startActivity(intent);

            }
        });
    }


    /**
     * Writes each topic string into the txV text view of its help_item row; the adapter holds the
     * vals list passed in setAdapter.
     */
    class HelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HelpAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.txV,item);
        }
    }
}
