/*
 * Bottom dialog, 560 dp tall, that lists users returned by getUserEachother and searches again
 * each time the input text changes. type picks the mode. With type 1, a confirm button hands the
 * adapter's getAddUser result to GetAddUserListener. Any other type shows a close icon instead. In
 * both modes, row taps and the adapter's invite callback go to InviteUserListener. cusShow opens
 * the dialog and passes the room's current user ids to the adapter, and every dismiss hides the
 * keyboard first.
 */
package com.sylelio.ruzuo.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.entity.UserEntity;
import com.base.library.net.ApiServiceManager;
import com.base.library.util.CommonExtKt;
import com.base.library.util.ExtendUtilsKt;
import com.base.library.util.NetExtKt;
import com.base.library.util.Utils;
import com.bytedance.applog.tracker.Tracker;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.chat.adapter.InviteBuddyListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteBuddyDialog extends Dialog implements InviteBuddyListAdapter.GetInviteUserListener{

    private Context mContext;
    private View mView;
    private Window window;
    private InviteUserListener inviteUserListener;
    private List<UserEntity> mlist = new ArrayList<>();
    private InviteBuddyListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View.OnClickListener mOnClickListener;
    private EditText editText;
    private ImageView inviteCancel;
    private GetAddUserListener mListener;
    private TextView dialogCancel,dialogConfirm;
    /**
     * Stays 0 unless the three-argument constructor sets it. Only the value 1 changes behaviour in
     * this class.
     */
    private int type;
    private TextView textView1;

    /**
     * The views are built while type is still 0, so switchUI first lays out the non-1 mode.
     */
    public InviteBuddyDialog(Context context, HideSoftKeyBoard hideSoftKeyBoard) {
        super(context,R.style.BottomDialog);
        this.mContext = context;
        intView();
        initWindow();
        setContentView(mView);
    }

    /**
     * Delegates first and then runs switchUI again and passes type to the adapter, because intView
     * already ran with type 0.
     */
    public InviteBuddyDialog(Context context, int type, HideSoftKeyBoard hideSoftKeyBoard) {
        this(context, hideSoftKeyBoard);
        this.type = type;
        switchUI();
        mAdapter.setType(type);
        mAdapter.notifyDataSetChanged();

    }

    protected void intView() {
        mView = View.inflate(mContext, R.layout.view_invite_buddy_list_layout, null);
        editText = mView.findViewById(R.id.input_Content_et);
        mRecyclerView = mView.findViewById(R.id.list_rv);
        dialogCancel=mView.findViewById(R.id.dialogCancel);
        dialogConfirm=mView.findViewById(R.id.dialogConfirm);
        inviteCancel=mView.findViewById(R.id.inviteCancel);
        mAdapter = new InviteBuddyListAdapter();
        // Row taps call inviteUserListener with no null check, so setInviteUserListener must be
        // called before the list can be tapped.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> inviteUserListener.getOnclick(mAdapter.getItem(position)));
        mAdapter.setInviteUserListener(this);
        mRecyclerView.setAdapter(mAdapter);
        textView1=mView.findViewById(R.id.textView1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        switchUI();
        inviteCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        dialogCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Only type 1 dismisses the dialog here. In other types the tap is only reported to
            // Tracker.
            switch (type){
                case 1:
                    dismiss();
                    break;
            }
        });
        dialogConfirm.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mListener!=null)
                mListener.getAddUserInterface(mAdapter.getAddUser());
            dismiss();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before,
                                                int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search with the whole current text.
                searchUser(s.toString());
            }
        });
        // Loads the unfiltered list once, when the dialog is built.
        searchUser("");
    }
    /**
     * Type 1 hides the close icon, shows confirm and gives dialogCancel one label. Other types
     * show the close icon, hide confirm and give dialogCancel a different label.
     */
    private void switchUI(){
        if (type == 1){
            inviteCancel.setVisibility(View.GONE);
            dialogConfirm.setVisibility(View.VISIBLE);
            dialogCancel.setText("\u53d6\u6d88");
        }else {
            inviteCancel.setVisibility(View.VISIBLE);
            dialogConfirm.setVisibility(View.GONE);
            dialogCancel.setText("\u9080\u8bf7\u5173\u6ce8\u7684\u4eba\u52a0\u5165");

        }
    }

    private void searchUser(String name) {
        // Requests page 1 with 20 results, filtered by name. A null or empty result shows
        // textView1 with one of two messages, chosen by whether name is empty. The adapter still
        // receives that data.
        NetExtKt.onRequest(ApiServiceManager.getClient().getUserEachother(1, 20, name),entity -> {
            if (entity.getData() == null || entity.getData().size()==0){
                textView1.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(name)){
                    textView1.setText("\u4f60\u8fd8\u6ca1\u6709\u5173\u6ce8\u7684\u4eba");
                }else {
                    textView1.setText("\u672a\u627e\u5230\u5173\u6ce8\u7684\u4eba");
                }
            }else {
                textView1.setVisibility(View.GONE);
            }

            mAdapter.setList(entity.getData());
            return null;
        }, message -> {
            // A failed request only shows the returned message as a toast, and the list keeps its
            // previous rows.
            ExtendUtilsKt.toast(message.getMsg());
            return null;
        });
    }

    public void removeAddUser(UserEntity user){
        if (mAdapter!=null)
            mAdapter.removeAddUser(user);
    }

    /**
     * The dialog is shown first, and the room's user ids go to the adapter afterwards.
     */
    public void cusShow(List<Integer> data) {
        show();
        changeUserList(data);
    }
    public void changeUserList(List<Integer> data){
        if (mAdapter!=null){
            mAdapter.setCurrentRoomUser(data);
        }
    }

    @Override
    public void show() {
        initWindow();
        super.show();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through mView before closing, whichever button or path caused the
        // dismiss.
        Utils.hideKeyboard(mView);
        super.dismiss();
    }

    private void initWindow() {
        window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 560 dp is converted to pixels for the window height.
        window.getAttributes().height = CommonExtKt.dp2px(560);
        window.getAttributes().gravity = Gravity.BOTTOM;
    }
    /**
     * Forwards the adapter's invite callback. inviteUserListener must already be set.
     */
    @Override
    public void getInviteUserInterface(UserEntity entity) {
        inviteUserListener.getInviteUserInterface(entity);
    }
    public void setGetAddUserListener(GetAddUserListener mListener) {
        this.mListener = mListener;
    }

    public void setInviteUserListener(InviteUserListener inviteUserListener) {
        this.inviteUserListener = inviteUserListener;
    }
    public interface InviteUserListener {
        void getInviteUserInterface(UserEntity entity);
        void getOnclick(UserEntity entity);
    }

    public interface GetAddUserListener {
        void getAddUserInterface(List<UserEntity> list);
    }
    public interface HideSoftKeyBoard {
         void hideKeyBoard();
    }
}
