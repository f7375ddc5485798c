/*
 * Lets the user pick an alarm ringtone from a fixed list. onCreate binds the views, builds the
 * adapter over six titles, then wires the listeners; the adapter must exist before setListener
 * registers on it. Tapping a row moves the tick from the remembered holder to the tapped one,
 * stores that row's raw resource id as the alarm ring, and plays it as a preview. Each row's
 * initial tick comes from comparing its title with the stored ring name, ignoring case. The
 * preview player is released when the screen stops.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import java.util.ArrayList;
import java.util.List;

public class ChooseRingActivity extends AppCompatActivity {
    @BindView(R.id.back_button)
    ImageButton mBackBtn;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private RingAdapter mRingAdapter;
    private List<String> mRings;
    private MediaPlayer mMediaPlayer;
    /**
     * Holder currently showing the tick, kept so the next tap can clear it. It is set both by taps
     * and by binding the row that matches the stored ring.
     */
    private RingAdapter.Holder mHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_ring);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        setAdapter();
        setListener();
    }

    @Override
    protected void onStop() {
        // The release happens before super.onStop, so the preview stops as soon as the screen is
        // hidden.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onStop();
    }

    private void setListener() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRingAdapter.setOnClickItemListener(new OnItemClickListener() {
            @Override
            public void onClickItemAtPosition(int position) {
                // Clears the tick on the last remembered holder before ticking the tapped one.
                if (mHolder != null) {
                    mHolder.setSelected(false);
                }
                RingAdapter.Holder holder =
                        (RingAdapter.Holder) mRecycleView.findViewHolderForAdapterPosition(position);
                holder.setSelected(true);
                mHolder = holder;
                playMusic(position);
            }
        });
    }

    private void setAdapter() {
        // Order matters: the switch in playMusic maps list positions 0 to 5 to raw files, so
        // reordering or inserting a title here needs the same change there.
        mRings = new ArrayList<String>();
        mRings.add("butterfly");
        mRings.add("give me a chance");
        mRings.add("jazz");
        mRings.add("miss you now");
        mRings.add("none");
        mRings.add("training");

        mRingAdapter = new RingAdapter(mRings);
        mRecycleView.setAdapter(mRingAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    private void playMusic(int position) {

        // Drops any preview still playing, so only one player exists at a time.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Default for positions outside 0 to 5. For example, position 2 yields R.raw.jazz, while
        // position 9 stays R.raw.none.
        int resId = R.raw.none;
        switch (position) {
            case 0:
                resId = R.raw.butterfly;
                break;
            case 1:
                resId = R.raw.givemeachance;
                break;
            case 2:
                resId = R.raw.jazz;
                break;
            case 3:
                resId = R.raw.missyounow;
                break;
            case 4:
                resId = R.raw.none;
                break;
            case 5:
                resId = R.raw.training;
                break;
        }
        // Saves the resource id itself; AlarmTipActivity later passes it straight to
        // MediaPlayer.create.
        LHSharePreferenceTool.setAlarmRing(this, resId);

        mMediaPlayer =  MediaPlayer.create(this,resId);
        mMediaPlayer.start();
    }

    /**
     * Adapter over the ring titles. It forwards row taps to the single listener set by
     * setOnClickItemListener; when no listener is set, taps are ignored.
     */
    class RingAdapter extends RecyclerView.Adapter<RingAdapter.Holder> {
        List<String> mMusics;
        private OnItemClickListener mListener;


        RingAdapter(List<String> musics) {
            mMusics = musics;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ring_item, parent, false);
            return new Holder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String title = mMusics.get(position);
            // The match against the stored ring name ignores case, so "Jazz" and "jazz" both tick
            // the jazz row.
            if (title.toUpperCase().equals(LHSharePreferenceTool.getRingString(ChooseRingActivity.this).toUpperCase())) {
                holder.setSelected(true);
                mHolder = holder;
            }
            holder.titleTx.setText(title);
        }

        @Override
        public int getItemCount() {
            return mMusics.size();
        }

        public void setOnClickItemListener(OnItemClickListener listener) {
            mListener = listener;
        }
        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleTx;
            ImageView tickView;

            Holder(@NonNull View itemView) {
                super(itemView);
                titleTx = itemView.findViewById(R.id.titleTextView);
                tickView = itemView.findViewById(R.id.tickImgView);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the holder's current adapter position, which is what playMusic and
                    // findViewHolderForAdapterPosition expect.
                    mListener.onClickItemAtPosition(getAdapterPosition());
                }
            }

            void setSelected(boolean isSelected) {
                // INVISIBLE rather than GONE keeps the tick's space reserved in the row layout.
                if (isSelected) {
                    tickView.setVisibility(View.VISIBLE);
                }else {
                    tickView.setVisibility(View.INVISIBLE);
                }
            }
        }

    }




}
