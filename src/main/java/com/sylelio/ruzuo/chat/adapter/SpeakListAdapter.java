/*
 * Binds each UserEntity to a speak-request row with a portrait, name, one-line intro and allow
 * button, and posts the user id on the ROOM_AGREE_SPEAK LiveEventBus channel when the button is
 * clicked.
 */
package com.sylelio.ruzuo.chat.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.base.library.base.entity.UserEntity;
import com.base.library.view.UserImageView;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sylelio.ruzuo.R;

public class SpeakListAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public SpeakListAdapter() {
        super(R.layout.item_speak_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        UserImageView iv = helper.getView(R.id.item_msguser_iv);
        iv.setImage(item.getPortrait());
        helper.setText(R.id.item_msgname_tv, item.getName());
        helper.setText(R.id.item_msgtype_tv, item.getOne_sentence_introduction());
        CheckedTextView tv = helper.getView(R.id.agreeBt);
        // A selected user gets a disabled button with no background, so it cannot post again;
        // otherwise the button is enabled and styled. Both branches set every property because
        // recycled rows keep the previous row's state.
        if (item.isSelect()) {
            tv.setBackground(null);
            helper.setText(R.id.agreeBt, "已允许");
            tv.setEnabled(false);
            tv.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.c3a8867));
        } else {
            helper.setText(R.id.agreeBt, "允许");
            tv.setEnabled(true);
            tv.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bg_c3a8867_r18);
        }
        // Set on each bind so that a recycled row posts the id of its current item.
        helper.getView(R.id.agreeBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                LiveEventBus.get("ROOM_AGREE_SPEAK").post(item.getUser_id());
            }
        });
    }
}
