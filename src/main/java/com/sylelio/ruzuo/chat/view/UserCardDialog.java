/*
 * Shows a user's profile card in a bottom dialog: avatar, name, intro, follow and fan counts,
 * label rows, a follow button, a toggle between the profile details and a recommendation list, and
 * room or group management buttons. The constructor inflates the layout and attaches the listeners
 * once. setData then fills the card and picks which menus show, and uPdata and setFollow both call
 * setData again with fresh values. Action buttons pass their click to the one listener from
 * setOnClickListener, which tells them apart by the view it receives, while oldUser keeps the
 * panel state when the same user is redrawn.
 */
package com.sylelio.ruzuo.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.base.library.base.entity.HomeRoomEntity;
import com.base.library.base.entity.ManageVoice;
import com.base.library.base.entity.UserEntity;
import com.base.library.base.entity.UserInfoEntity;
import com.base.library.buried.RECOMMEND_SETTING;
import com.base.library.net.utils.CacheUtil;
import com.base.library.util.ChatingManager;
import com.base.library.util.ExtendUtilsKt;
import com.base.library.util.GridItemDecoration;
import com.base.library.util.UMTranceManager;
import com.base.library.util.glide.util.Utils;
import com.base.library.view.UserImageView;
import com.base.library.view.itemdecoration.RecycleViewDivider;
import com.bytedance.applog.tracker.Tracker;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.chat.adapter.UserCardLabelAdapter;
import com.sylelio.ruzuo.home.adapter.HomeStartHeadViewAdapter;
import com.sylelio.ruzuo.recommendation.view.AttentionRelatedRecommendation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话页 用户卡片 dialog
 */

public class UserCardDialog extends Dialog {
    /**
     * Context used for inflating the layout, opening the image preview and converting dp values.
     */
    private Context mContext;
    private View mView;
    /**
     * Report row and the block holding the label list; the block is swapped with the
     * recommendation panel by the toggle.
     */
    private LinearLayout report_Layout, personalInfoLayout;
    /**
     * menulayout holds the room management buttons; setType shows it only for type 1, and the
     * group setup always hides it.
     */
    private LinearLayout menulayout, dialig_cl, ordinary_user_layout;
    /**
     * Group management rows; setTypeGroup shows menulayout3 for every type and menulayout4 only
     * for types 1 and 2.
     */
    private LinearLayout menulayout3, menulayout4;

    /**
     * User currently shown. It stays null until setData runs, so the avatar click and setTypeGroup
     * check it first.
     */
    public UserEntity mUserEntity;
    /**
     * Receives the clicks of the action buttons. While it is null those clicks are only passed to
     * Tracker.
     */
    private View.OnClickListener mOnClickListener;

    private UserImageView headIv;
    private TextView name_tv;
    private TextView type_tv;
    private TextView attention_sun_tv;
    private TextView fans_sun_tv;
    private TextView completeInfoBu;
    private TextView audienceBu;
    private TextView attentionBu;
    private RadioButton attentionRb;
    private TextView closed_wheat_bu;
    private TextView outRoomBu;
    private TextView set_transform_bu;
    private RecyclerView info_list, user_list;
    private UserCardLabelAdapter mUserCardLabelAdapter;

    private TextView groupcompleteInfoBu;
    private TextView groupsetTransformAudienceBu;
    private TextView outGroupBu;
    private TextView groupTurnIntoMember;
    /**
     * Role type last given to setType or setTypeGroup, default 1. setData reuses it each time it
     * redraws the menus.
     */
    private int type = 1;
    /**
     * Last values passed to setData. setType reads voice_at and manage_at, and setFollow passes
     * all three back into setData.
     */
    public int voice_at, voice_switch_at, manage_at;

    /**
     * User id of the card last drawn by setData, reset to 0 by dismiss(). If the same id is drawn
     * again while followed, the recommendation panel is reopened instead of left closed.
     */
    private int oldUser = 0;

    /**
     * Panel swapped in place of personalInfoLayout by the attentionRb toggle.
     */
    private AttentionRelatedRecommendation mAttentionRelatedRecommendation; //相关推荐

    /**
     * Set once by the constructor. It picks the group or room menus in intView and in setData.
     */
    boolean isGroup = false;
    /**
     * Built by the first setRoom call that gets a non-empty list, then reused.
     */
    private HomeStartHeadViewAdapter startHeadViewAdapter;

    /**
     * mView must exist before setContentView, so intView runs first. initWindow only adjusts the
     * dialog's window.
     */
    public UserCardDialog(Context context, boolean isGroup) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.isGroup = isGroup;
        intView();
        initWindow();
        setContentView(mView);
    }

    /**
     * Called once from the constructor. It looks up every view, sets the first menu visibility
     * from isGroup and attaches all click listeners.
     */
    protected void intView() {
        mView = View.inflate(mContext, R.layout.view_user_card, null);
        menulayout = (LinearLayout) mView.findViewById(R.id.menu_layout);
        dialig_cl = (LinearLayout) mView.findViewById(R.id.dialig_cl);
        menulayout3 = (LinearLayout) mView.findViewById(R.id.menu3_layout);
        menulayout4 = (LinearLayout) mView.findViewById(R.id.menu4_layout);

        completeInfoBu = (TextView) mView.findViewById(R.id.complete_info_bu);

        // Group mode shows the two group rows and hides the room menu and its info button. Room
        // mode does the opposite.
        if (isGroup){
            menulayout.setVisibility(View.GONE);
            completeInfoBu.setVisibility(View.GONE);
            menulayout3.setVisibility(View.VISIBLE);
            menulayout4.setVisibility(View.VISIBLE);
        }else {
            menulayout.setVisibility(View.VISIBLE);
            completeInfoBu.setVisibility(View.VISIBLE);
            menulayout3.setVisibility(View.GONE);
            menulayout4.setVisibility(View.GONE);
        }

        user_list = mView.findViewById(R.id.user_list);

        audienceBu = (TextView) mView.findViewById(R.id.audience_bu);
        closed_wheat_bu = (TextView) mView.findViewById(R.id.closed_wheat_bu);

        groupcompleteInfoBu = (TextView) mView.findViewById(R.id.group_complete_info_bu);
        groupsetTransformAudienceBu = (TextView) mView.findViewById(R.id.group_set_transform_audience_bu);
        outGroupBu = (TextView) mView.findViewById(R.id.out_group_bu);
        groupTurnIntoMember = mView.findViewById(R.id.group_turn_into_member);
        set_transform_bu = mView.findViewById(R.id.set_transform_bu);

        outRoomBu = (TextView) mView.findViewById(R.id.out_room_bu);
        attentionBu = (TextView) mView.findViewById(R.id.attention_bu);
        name_tv = mView.findViewById(R.id.name_tv);
        type_tv = mView.findViewById(R.id.type_tv);
        attention_sun_tv = mView.findViewById(R.id.attention_sun_tv);
        fans_sun_tv = mView.findViewById(R.id.fans_sun_tv);
        info_list = mView.findViewById(R.id.info_list);
        // Label rows from setData go into this vertical list.
        mUserCardLabelAdapter = new UserCardLabelAdapter();
        info_list.setAdapter(mUserCardLabelAdapter);
        info_list.setLayoutManager(new LinearLayoutManager(mContext));

        // Adds spacing between the label rows, with horSize set to 6.
        GridItemDecoration.Builder mBuiler = new GridItemDecoration.Builder(mContext);
        mBuiler.horSize(6);
        info_list.addItemDecoration(mBuiler.build());

        headIv = mView.findViewById(R.id.head_iv);
        report_Layout = (LinearLayout) mView.findViewById(R.id.report_Layout);
        ordinary_user_layout = (LinearLayout) mView.findViewById(R.id.ordinary_user_layout);
        mAttentionRelatedRecommendation = mView.findViewById(R.id.related_recommendation);
        // Source tag the recommendation panel carries for its requests.
        mAttentionRelatedRecommendation.setSource("source_room");
        attentionRb = mView.findViewById(R.id.attention_rb);
        personalInfoLayout = mView.findViewById(R.id.personal_info_layout);

        // The selected state means the recommendation panel is open. A click swaps the panel and
        // the profile block, then flips the state. For example, from unselected a click logs the
        // analytics events, shows the panel, hides the profile and leaves the toggle selected.
        attentionRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (attentionRb.isSelected()) {
                    attentionRb.setBackgroundResource(R.drawable.wd_gdtj);
                    mAttentionRelatedRecommendation.setVisibility(View.GONE);
                    personalInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    // Analytics are logged only when the panel is being opened, not when it is
                    // closed.
                    UMTranceManager.getInstance().getMobAgent("room_bio_recomend");
                    UMTranceManager.getInstance().REC_USER(RECOMMEND_SETTING.HOMEPAGEDIALOG.getTYPE());

                    attentionRb.setBackgroundResource(R.drawable.wd_gdt2);
                    mAttentionRelatedRecommendation.setVisibility(View.VISIBLE);
                    personalInfoLayout.setVisibility(View.GONE);
                }
                // The flip comes after the branch, so the branch reads the state from before the
                // click.
                attentionRb.setSelected(!attentionRb.isSelected());
            }
        });

        // Unlike the other buttons, report closes the dialog before forwarding the click. With no
        // listener set, nothing happens beyond tracking.
        report_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    dismiss();
                    mOnClickListener.onClick(view);
                }
            }
        });

        // Forwards the follow click and leaves the dialog open. The new state can be drawn through
        // setFollow.
        attentionBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
        audienceBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
        closed_wheat_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
        completeInfoBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });

        set_transform_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });

        outRoomBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });

        // Opens a full-screen preview of the portrait at original resolution that can be closed by
        // dragging. It does nothing before setData has set a user.
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mUserEntity != null) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setEnableUpDragClose(true)
                            .setEnableDragClose(true)
                            .setImage(mUserEntity.getPortrait())
                            .start();
                }
            }
        });

        // These group buttons only track the click and forward it, with no state of their own.
        groupTurnIntoMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });

        groupcompleteInfoBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });

        groupsetTransformAudienceBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });

        outGroupBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置房间模式下的类型，1 时显示管理菜单
     */
    public void setType(Integer type) {
        // Stores the type and hides both group rows first, so room mode never leaves group buttons
        // visible.
        this.type = type;
        menulayout3.setVisibility(View.GONE);
        menulayout4.setVisibility(View.GONE);
        if (type == 1) {
            menulayout.setVisibility(View.VISIBLE);
            // In queue mode the button always reads "transfer admin", whatever manage_at is.
            // Otherwise manage_at above 0 offers "remove admin" and 0 or less offers "make admin".
            if (ChatingManager.Companion.getINSTANCE().isQueue()) {
                ExtendUtilsKt.setCompoundDrawablesExt(set_transform_bu, R.drawable.ic_administrator, 1, 0);
                set_transform_bu.setText("转让管理员");
            } else {
                if (manage_at > 0) {
                    ExtendUtilsKt.setCompoundDrawablesExt(set_transform_bu, R.drawable.ic_administrator2, 1, 0);
                    set_transform_bu.setText("取消管理员");
                } else {
                    ExtendUtilsKt.setCompoundDrawablesExt(set_transform_bu, R.drawable.ic_administrator, 1, 0);
                    set_transform_bu.setText("设为管理员");
                }
            }

            // voice_at above 0 offers "move to audience" and shows the mute and admin buttons.
            // Otherwise it offers "invite to speak" and hides both. For example, manage_at 1 with
            // voice_at 0 sets the "remove admin" label, but the button stays hidden.
            if (voice_at > 0) {
                ExtendUtilsKt.setCompoundDrawablesExt(audienceBu, R.drawable.ic_audience, 1, 0);
                audienceBu.setText("转成听众");
                closed_wheat_bu.setVisibility(View.VISIBLE);
                set_transform_bu.setVisibility(View.VISIBLE);
            } else {
                audienceBu.setText("请Ta发言");
                ExtendUtilsKt.setCompoundDrawablesExt(audienceBu, R.drawable.ic_audience2, 1, 0);
                closed_wheat_bu.setVisibility(View.GONE);
                set_transform_bu.setVisibility(View.GONE);
            }
        } else {
            // Any type other than 1 hides the whole room menu.
            menulayout.setVisibility(View.GONE);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Needs a previous setData, because it changes the stored user's follow flag. It then redraws
     * with the stored management and voice values, which can reopen the recommendation panel (see
     * oldUser).
     */
    public void setFollow(int follow) {
        mUserEntity.set_follow(follow);
        setData(mUserEntity, manage_at, voice_at, voice_switch_at);
    }

    /**
     * Fills the whole card for a user and records the three status values, then decides which
     * menus show. It is the common redraw path for setFollow and uPdata.
     */
    public void setData(
            UserEntity mUserEntity,
            int isManagemnt,
            int vaoce,
            int voiceOuo
    ) {
        // Stored before the menus are drawn so that setType below reads the new values.
        manage_at = isManagemnt;
        voice_at = vaoce;
        voice_switch_at = voiceOuo;

        this.mUserEntity = mUserEntity;

        // Label rows are built in a fixed order: verification, industry, position, university,
        // location. Null or empty fields are skipped, so a user with only industry and location
        // gets two rows.
        List<UserInfoEntity> mUserInfoEntities = new ArrayList<>();

        if (!TextUtils.isEmpty(this.mUserEntity.getV_authentication())) {
            mUserInfoEntities.add(new UserInfoEntity(R.drawable.icon_dvrz, this.mUserEntity.getV_authentication()));
        }

        if (!TextUtils.isEmpty(this.mUserEntity.getIndustry())) {
            mUserInfoEntities.add(new UserInfoEntity(R.drawable.icon_lchy, this.mUserEntity.getIndustry()));
        }

        if (!TextUtils.isEmpty(this.mUserEntity.getPosition())) {
            mUserInfoEntities.add(new UserInfoEntity(R.drawable.icon_zhiye, this.mUserEntity.getPosition()));
        }

        if (!TextUtils.isEmpty(this.mUserEntity.getUniversity())) {
            mUserInfoEntities.add(new UserInfoEntity(R.drawable.icon_xueli, this.mUserEntity.getUniversity()));
        }
        if (!TextUtils.isEmpty(this.mUserEntity.getLive())) {
            mUserInfoEntities.add(new UserInfoEntity(R.drawable.icon_weizhi, this.mUserEntity.getLive()));
        }
        mUserCardLabelAdapter.setNewInstance(mUserInfoEntities);

        ordinary_user_layout.setVisibility(View.VISIBLE);

        // On the viewer's own card, report, follow and the toggle are hidden and no
        // recommendations are fetched.
        if (this.mUserEntity.getUser_id() == CacheUtil.INSTANCE.getUser().getUser_id()) {
            report_Layout.setVisibility(View.GONE);
            attentionBu.setVisibility(View.GONE);
            attentionRb.setVisibility(View.GONE);
        } else {
            report_Layout.setVisibility(View.VISIBLE);
            // Requests recommendations for this user, with the id passed as a string.
            mAttentionRelatedRecommendation.getData(mUserEntity.getUser_id() + "", RECOMMEND_SETTING.HOMEPAGEDIALOG.getTYPE());
            attentionBu.setVisibility(View.VISIBLE);
            attentionRb.setVisibility(View.VISIBLE);
        }

        name_tv.setText(mUserEntity.getName());
        type_tv.setText(mUserEntity.getOne_sentence_introduction());
        attention_sun_tv.setText("关注" + mUserEntity.getFollows());
        fans_sun_tv.setText("粉丝" + mUserEntity.getFans());

        headIv.setImage(mUserEntity.getPortrait());

        // is_follow 2 means mutual and 1 means followed; both get 12sp text and an unselected
        // button. Any other value shows "follow" at 14sp with the button selected. After
        // setFollow(1), the id matches oldUser, so the recommendation panel opens and the toggle
        // is marked selected.
        if (mUserEntity.is_follow() == 2) {
            attentionBu.setText("互相关注");
            attentionBu.setTextSize(12);

            attentionBu.setSelected(false);
            if (oldUser == this.mUserEntity.getUser_id()) {
                attentionRb.setVisibility(View.VISIBLE);
                attentionRb.setBackgroundResource(R.drawable.wd_gdt2);
                mAttentionRelatedRecommendation.setVisibility(View.VISIBLE);
                personalInfoLayout.setVisibility(View.GONE);
                attentionRb.setSelected(true);
            }
        } else if (mUserEntity.is_follow() == 1) {
            attentionBu.setText("已关注");
            attentionBu.setTextSize(12);

            attentionBu.setSelected(false);
            if (oldUser == this.mUserEntity.getUser_id()) {
                attentionRb.setVisibility(View.VISIBLE);
                attentionRb.setBackgroundResource(R.drawable.wd_gdt2);
                mAttentionRelatedRecommendation.setVisibility(View.VISIBLE);
                personalInfoLayout.setVisibility(View.GONE);
                attentionRb.setSelected(true);
            }
        } else {
            attentionBu.setText("关注");
            attentionBu.setTextSize(14);
            attentionBu.setSelected(true);
        }

        // On the viewer's own card every menu is hidden. Otherwise the group or room setup runs
        // with the stored type.
        if (this.mUserEntity.getUser_id() == CacheUtil.INSTANCE.getUser().getUser_id()) {
            menulayout.setVisibility(View.GONE);
            menulayout3.setVisibility(View.GONE);
            menulayout4.setVisibility(View.GONE);
        } else {
            if (isGroup){
                setTypeGroup(type);
            }else {
                setType(type);
            }
        }

        // Recorded last, so the checks above compare against the previous card's id.
        oldUser = this.mUserEntity.getUser_id();
    }

    /**
     * 设置群组模式下的类型，1 和 2 时显示管理菜单
     *
     * @param type
     */
    public void setTypeGroup(int type) {
        // Always hides the room menu and its info button, and shows the group info button at
        // 156dp.
        this.type = type;
        completeInfoBu.setVisibility(View.GONE);
        menulayout.setVisibility(View.GONE);
        groupcompleteInfoBu.setWidth(Utils.dp2px(mContext, 156));
        menulayout3.setVisibility(View.VISIBLE);
        groupcompleteInfoBu.setVisibility(View.VISIBLE);
        // For types 1 and 2, the remove-from-group row is shown. A target with role 1 or 2 gets
        // "turn into member" instead of the move-to-audience button. A null user falls to the else
        // branch.
        if (type == 1 || type == 2) {
            outGroupBu.setVisibility(View.VISIBLE);
            menulayout4.setVisibility(View.VISIBLE);
            if (mUserEntity!=null&&(mUserEntity.getRole() == 1 || mUserEntity.getRole() == 2)) {
                groupsetTransformAudienceBu.setVisibility(View.GONE);
                groupTurnIntoMember.setVisibility(View.VISIBLE);
            }else {
                groupsetTransformAudienceBu.setVisibility(View.VISIBLE);
                groupTurnIntoMember.setVisibility(View.GONE);
            }
        } else {
            // Other types widen the info button to 200dp and hide every other group action.
            groupcompleteInfoBu.setWidth(Utils.dp2px(mContext, 200));
            groupsetTransformAudienceBu.setVisibility(View.GONE);
            groupTurnIntoMember.setVisibility(View.GONE);
            outGroupBu.setVisibility(View.GONE);
            menulayout4.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the window settings again before showing, then sets the card's background. The null
     * check allows a missing container view.
     */
    public void show(int backgroundResId) {
        initWindow();
        super.show();
        if (dialig_cl != null) {
            dialig_cl.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * Resets oldUser and the toggle so the next open starts on the profile block. If the panel was
     * open, MoveToPosition(1) is called on it before it is hidden. The report click and the room
     * list callback both close through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        oldUser = 0;
        personalInfoLayout.setVisibility(View.VISIBLE);
        attentionRb.setSelected(false);
        attentionRb.setBackgroundResource(R.drawable.wd_gdtj);
        if (mAttentionRelatedRecommendation.getVisibility() == View.VISIBLE) {
            mAttentionRelatedRecommendation.MoveToPosition(1);
            mAttentionRelatedRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Closes without the reset in dismiss(), so oldUser and the toggle state are kept.
     */
    public void dismiss(int defaultOrder) {
        super.dismiss();
    }

    /**
     * A transparent window background lets the layout's own background show. The dialog spans the
     * full width and sits at the bottom.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * Looks for the current user in a fresh status list and redraws the card. With several matches
     * the last one wins. With no match all three values become -1, which setType treats as not an
     * admin and not speaking, because it only tests for values above 0.
     */
    public void uPdata(List<ManageVoice> list) {
        if(mUserEntity!=null){
            int isManagemnt=-1;
            int vaoce =-1;
            int voiceOuo=-1;
            for(ManageVoice manageVoice:list){
                if(mUserEntity.getUser_id()==manageVoice.getUser_id()){
                    isManagemnt = manageVoice.getManage_at();
                    vaoce = manageVoice.getVoice_at();
                    voiceOuo = manageVoice.getVoice_switch_at();
                }
            }
            setData(mUserEntity,isManagemnt,vaoce,voiceOuo);
        }
    }

    /**
     * Fills the horizontal room list under the card. Choosing an item in the adapter closes this
     * dialog through its callback.
     */
    public void setRoom(List<HomeRoomEntity> data) {
        //跟自己看的不显示 跟别人一块 推荐
        if (mUserEntity.getUser_id() == CacheUtil.INSTANCE.getUser().getUser_id()) {
            // The room list is never shown on the viewer's own card.
            user_list.setVisibility(View.GONE);
            return;
        }


        // A null or empty list hides the row. Otherwise the adapter, layout manager and divider
        // are set up once, and later calls only replace the data.
        if (data != null && data.size() > 0) {
            user_list.setVisibility(View.VISIBLE);
            if (startHeadViewAdapter == null) {
                startHeadViewAdapter = new HomeStartHeadViewAdapter(2, "", ()->{
                    dismiss();
                    return null;
                });
                user_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                user_list.setAdapter(startHeadViewAdapter);
                user_list.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, Color.parseColor("#eaeaea"), 0, 0));
            }

            startHeadViewAdapter.setNewInstance(data);
        }else {
            user_list.setVisibility(View.GONE);
        }
    }
}
