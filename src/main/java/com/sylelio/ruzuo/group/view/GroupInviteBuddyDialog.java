/*
 * Shows a bottom-anchored list of users to invite into the group GroupId, with a search box that
 * reloads the list on every edit. The constructor builds the view, wires the adapter and buttons,
 * and loads the unfiltered list, then hands type to the adapter. type also picks which buttons
 * appear. Each search result moves users whose group_invite_exist is 1 into the adapter's add-user
 * list, and the confirm button passes that list to GetAddUserListener. Row taps and the adapter's
 * invite callback are forwarded to InviteUserListener.
 */
package com.sylelio.ruzuo.group.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class GroupInviteBuddyDialog extends Dialog implements InviteBuddyListAdapter.GetInviteUserListener {

    private TextView dialogCancel;
    private TextView dialogConfirm;
    private RecyclerView mRecyclerView;
    private View mView;
    private List<UserEntity> mlist = new ArrayList<>();
    private InviteBuddyListAdapter inviteUserListAdapater;
    private Context mContext;
    private ImageView inviteCancel;
    private EditText editText;
    private TextView textView1;
    /**
     * Sent as the last argument of every search request and set once, in the constructor.
     */
    private String GroupId = "";
    private View.OnClickListener mOnClickListener;

    /**
     * type is set before intView, whose switchUI reads it. intView must run before the last lines
     * because it creates inviteUserListAdapater. super has already set up the window that
     * initWindow sizes.
     */
    public GroupInviteBuddyDialog(Context context, int type, String GroupId) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.GroupId = GroupId;
        this.type = type;
        intView();
        initWindow();
        setContentView(mView);
        inviteUserListAdapater.setType(type);
        inviteUserListAdapater.notifyDataSetChanged();
    }

    /**
     * Layout mode: 1 shows the confirm and cancel buttons, while any other value shows the close
     * icon and turns the cancel text into a label (see switchUI).
     */
    private int type;

    /**
     * Called only from the constructor, before setContentView. It ends with an empty search, which
     * fills the list once the request returns.
     */
    protected void intView() {
        mView = View.inflate(mContext, R.layout.view_invite_buddy_list_layout, null);
        editText = mView.findViewById(R.id.input_Content_et);
        mRecyclerView = mView.findViewById(R.id.list_rv);
        dialogCancel = mView.findViewById(R.id.dialogCancel);
        dialogConfirm = mView.findViewById(R.id.dialogConfirm);
        inviteCancel = mView.findViewById(R.id.inviteCancel);
        inviteUserListAdapater = new InviteBuddyListAdapter();
        // Row taps go straight to inviteUserListener with no null check, so setInviteUserListener
        // must be called before the list can be tapped. The same holds for getInviteUserInterface.
        inviteUserListAdapater.setOnItemClickListener((adapter, view, position) -> {
            inviteUserListener.getOnclick(inviteUserListAdapater.getItem(position));
        });
        inviteUserListAdapater.setInviteUserListener(this);
        mRecyclerView.setAdapter(inviteUserListAdapater);
        textView1 = mView.findViewById(R.id.textView1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        switchUI();
        inviteCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        dialogCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Only type 1 dismisses here. In any other mode the button acts as a label, and a tap
            // does nothing beyond tracking.
            switch (type) {
                case 0: {
                    break;
                }
                case 1: {
                    dismiss();
                    break;
                }
            }
        });
        dialogConfirm.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Confirm is visible only in type 1. The listener gets the adapter's add-user list,
            // which holds the user's picks plus the users preselected by searchUser.
            if (mListener != null) {
                mListener.getAddUserInterface(inviteUserListAdapater.getAddUser());
            }
            dismiss();
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a new request with the whole current text, so typing "ab" fires
                // one search for "a" and another for "ab".
                searchUser(s.toString());
            }
        });
        searchUser("");
    }

    private void switchUI() {
        switch (type) {
            default: {
                inviteCancel.setVisibility(View.VISIBLE);
                dialogConfirm.setVisibility(View.GONE);
                dialogCancel.setText("邀请关注的人加入");
                break;
            }
            case 1: {
                inviteCancel.setVisibility(View.GONE);
                dialogConfirm.setVisibility(View.VISIBLE);
                dialogCancel.setText("取消");
                break;
            }
        }
    }

    /**
     * Fetches users matching s for this group and replaces the rows with the result. A null or
     * empty result shows the empty-state text, which differs between an empty query and a query
     * with no match. On failure the server message is toasted and the current rows stay.
     */
    private void searchUser(String s) {
        NetExtKt.onRequest(ApiServiceManager.getClient().getUserEachother(
                        1, 20, s, "", GroupId)
                , eachotherEntity -> {
                    if (eachotherEntity.getData() == null || eachotherEntity.getData().size() == 0) {
                        textView1.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(s)) {
                            textView1.setText("你还没有关注的人");
                        } else {
                            textView1.setText("未找到关注的人");
                        }
                    } else {
                        textView1.setVisibility(View.GONE);
                    }
                    if (eachotherEntity.getData() != null) {
                        for (UserEntity userEntity : eachotherEntity.getData()) {
                            // Preselects users already marked group_invite_exist == 1, skipping
                            // any the selection already contains by UserEntity equality, so
                            // repeated searches don't duplicate them. This loop only adds, so the
                            // selection grows across searches.
                            if (userEntity.getGroup_invite_exist() == 1 && !inviteUserListAdapater.getAddUser().contains(userEntity)) {
                                inviteUserListAdapater.getAddUser().add(userEntity);
                            }
                        }
                    }
                    // Runs after the selection is updated, so rows can render their selected
                    // state, and runs even when the data is null.
                    inviteUserListAdapater.setList(eachotherEntity.getData());
                    return null;
                }
                , m -> {
                    ExtendUtilsKt.toast(m.getMsg());
                    return null;
                });
    }

    public void removeAddUser(UserEntity entity) {
        if (inviteUserListAdapater != null) {
            inviteUserListAdapater.removeAddUser(entity);
        }
    }

    /**
     * Shows the dialog, then passes the id list to the adapter. changeUserList can refresh the ids
     * later while the dialog is open.
     */
    public void cusShow(List<Integer> list) {
        show();
        changeUserList(list);
    }

    public void changeUserList(List<Integer> list) {
        if (inviteUserListAdapater != null) {
            inviteUserListAdapater.setCurrentRoomUser(list);
        }
    }

    @Override
    public void show() {
        // Window sizing is applied again on every show, not only in the constructor.
        initWindow();
        super.show();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard raised by the search box. The close icon, cancel in type 1 and
        // confirm all close the dialog through here.
        Utils.hideKeyboard(mView);
        super.dismiss();
    }

    private Window window;

    /**
     * Gives the window a transparent background, full width and bottom gravity. Its height is
     * CommonExtKt.height() minus dp2px(110): if those give 2000 and 330, the window is 1670 px
     * tall.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = CommonExtKt.height() - CommonExtKt.dp2px(110);
        window.getAttributes().gravity = Gravity.BOTTOM;

    }

    @Override
    public void getInviteUserInterface(UserEntity entity) {
        inviteUserListener.getInviteUserInterface(entity);
    }

    /**
     * Receives invite actions reported by the adapter and taps on list rows.
     */
    public interface InviteUserListener {
        void getInviteUserInterface(UserEntity entity);

        void getOnclick(UserEntity entity);
    }

    private InviteUserListener inviteUserListener;

    public void setInviteUserListener(InviteUserListener listener) {
        this.inviteUserListener = listener;
    }

    private GetAddUserListener mListener;

    public void setGetAddUserListener(GetAddUserListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the add-user selection when confirm is pressed, just before the dialog dismisses.
     */
    public interface GetAddUserListener {
        void getAddUserInterface(List<UserEntity> list);
    }
}
