/*
 * Shows a bottom sheet, 300 dp tall, listing users who have asked to speak. The caller hands over
 * the list with getData, which only switches between the empty placeholder and the list, and
 * setUserApply marks one user in the adapter as selected. show then strips every selected user
 * from that list, rebinds the adapter, resizes the window and opens it. So a user marked through
 * setUserApply disappears the next time show runs.
 */
package com.sylelio.ruzuo.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.entity.UserEntity;
import com.bytedance.applog.tracker.Tracker;
import com.ruzuo.updatelibrary.utils.AppUtils;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.chat.adapter.SpeakListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApplySpeakListDialog extends Dialog {

    private Context mContext;
    private View mView;
    private View mListFl;
    /**
     * Starts empty. getData replaces it with the caller's own list, so the removals in show change
     * that caller's list too.
     */
    private List<UserEntity> mlist = new ArrayList<>();
    private SpeakListAdapter mAdapter;
    MediaPlayer mPlayer = null;
    View dialig_cl;
    private RecyclerView mRecyclerView;
    private View.OnClickListener mOnClickListener;
    ImageView closeIv;
    public ApplySpeakListDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        intView();
        initWindow();
        setContentView(mView);
    }

    protected void intView() {
        mView = View.inflate(mContext, R.layout.view_apply_speak_list_layout, null);
        mRecyclerView = mView.findViewById(R.id.list_rv);
        mListFl = mView.findViewById(R.id.list_fl);
        dialig_cl = mView.findViewById(R.id.dialig_cl);
        closeIv = mView.findViewById(R.id.close_iv);
        mAdapter = new SpeakListAdapter();
        mAdapter.setNewInstance(mlist);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        closeIv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }
    /**
     * Only visibility changes here; the adapter receives the new list when show runs. An empty
     * list shows list_fl in place of the RecyclerView.
     */
    public void getData(List<UserEntity> list) {
        mlist = list;
        if (mlist.isEmpty()) {
            mListFl.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mListFl.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ids of zero or below skip the search but still refresh the adapter. Only the first match is
     * marked: if id 42 sits in rows 2 and 5, only row 2 is marked.
     */
    public void setUserApply(int user_id){
        if (user_id>0){
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (user_id == mAdapter.getData().get(i).getUser_id()){
                    mAdapter.getData().get(i).set_select(true);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    public void show(int bgRes) {
        // Drop users that have already been selected
        Iterator<UserEntity> iterator = mlist.iterator();
        // Deleting through the iterator lets entries go while the list is being walked, which a
        // plain for-each removal would break with a ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (iterator.next().is_select()){
                iterator.remove();
            }
        }
        mAdapter.setNewInstance(mlist);
        // The window attributes are set again before each show so the full-width, bottom-anchored
        // 300 dp layout is kept.
        initWindow();
        super.show();
        // bgRes is a drawable resource for the dialog body, applied after the dialog is shown.
        if (dialig_cl!=null)
            dialig_cl.setBackgroundResource(bgRes);
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        // A transparent window background leaves only the layout's own background visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.getAttributes().height = AppUtils.dp2px(300);
        dialogWindow.getAttributes().gravity = Gravity.BOTTOM;
    }

}
