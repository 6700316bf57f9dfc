/*
 * Bottom dialog for leaving the room, with an extra turn-into button that appears only when the
 * auth level isn't 3. show(auth) stores the level, updates which buttons are visible, sizes the
 * window and opens it. Both action buttons dismiss the dialog and then call one shared listener,
 * which has to tell them apart by the clicked view.
 */
package com.sylelio.ruzuo.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.sylelio.ruzuo.R;

public class ExitRoomDialog extends Dialog {
    private Context mContext;
    private View mView;
    private Window window;
    private TextView turnIntoTv, awayRoomTv,cancelTv,dividerTv;
    private View.OnClickListener ClickListener;
    /**
     * Defaults to 3, so the turn-into button and its divider start hidden until show passes
     * another level.
     */
    private int current_auth =3;

    public ExitRoomDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
        setContentView(mView);
    }

    public void initView() {
        mView = View.inflate(mContext, R.layout.view_exit_room_layout, null);
        turnIntoTv = mView.findViewById(R.id.turn_into_tv);
        awayRoomTv = mView.findViewById(R.id.away_room_tv);
        cancelTv = mView.findViewById(R.id.cancel_tv);
        dividerTv = mView.findViewById(R.id.divider_tv);
        cancelTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        // The dialog is dismissed before the listener runs, so the listener cannot rely on the
        // dialog still being open.
        turnIntoTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (ClickListener!=null)
                ClickListener.onClick(v);
        });
        awayRoomTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (ClickListener!=null)
                ClickListener.onClick(v);
        });
        UpdateUi();
    }
    /**
     * Runs from initView and on every level change, so button visibility always matches
     * current_auth.
     */
    public void UpdateUi(){
        // Auth level 3 has no "turn into" option
        if (current_auth==3){
            turnIntoTv.setVisibility(View.GONE);
            dividerTv.setVisibility(View.GONE);
        }else {
            turnIntoTv.setVisibility(View.VISIBLE);
            dividerTv.setVisibility(View.VISIBLE);
        }
    }
    public void setCurrent_auth(int current_auth) {
        this.current_auth = current_auth;
        UpdateUi();
    }

    public void show(int auth) {
        setCurrent_auth(auth);
        initWindow();
        super.show();
    }

    /**
     * Re-applied on each show: transparent background, full width, wrap-content height, bottom
     * gravity.
     */
    private void initWindow() {
        window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getAttributes().gravity = Gravity.BOTTOM;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        ClickListener = clickListener;
    }
}
