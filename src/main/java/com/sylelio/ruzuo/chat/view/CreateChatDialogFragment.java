/*
 * Hosts a bottom dialog for picking chat labels: the chosen labels sit in a TagLinkView above a
 * ViewPager2 that has one LabelFragment per top-level label. Each LabelFragment gets this fragment
 * as its OnCreateListener and calls addData to toggle a label, which updates entityList and
 * redraws the tag row. getLabelEntity has to supply the label tree before the view is created, and
 * the pager adapter is built from getParentFragment(), so the dialog needs a parent fragment. The
 * confirm button only forwards to the listener from setmOnClickListener, and callers read the
 * result through getEntityList.
 */
package com.sylelio.ruzuo.chat.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.base.entity.LabelEntity;
import com.base.library.base.entity.UserLabelEntity;
import com.base.library.util.ViewExtKt;
import com.base.library.view.TabLayout2;
import com.base.library.view.TagLinkView;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.applog.tracker.Tracker;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.chat.LabelFragment;
import com.sylelio.ruzuo.chat.adapter.ConversationLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateChatDialogFragment extends DialogFragment implements OnCreateListener {

    private View view;
    private TagLinkView labelList;

    private ViewPager2 idViewpager;
    private TabLayout2 idTablayout;
    /**
     * Holds the chosen labels. setEntityList copies into this list instead of replacing it, so the
     * reference returned by getData and getEntityList stays the same object.
     */
    private List<UserLabelEntity> entityList = new ArrayList<>();

    private ConversationLabelAdapter mLabelAdapter = new ConversationLabelAdapter();
    private TextView label_info_tv,confirmTv,cancelTv;
    private View.OnClickListener mOnClickListener;
    private LabelEntity mLabelEntity;
    private LinearLayout mBottomViewPageLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so size and position come from the window attributes that
        // initWindow sets.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_create_chat_dialog_layout, null, false);
        labelList = view.findViewById(R.id.label_list);
        mBottomViewPageLayout = view.findViewById(R.id.bottomViewPageLayout);
        idTablayout = view.findViewById(R.id.id_tablayout);
        idViewpager = view.findViewById(R.id.id_viewpager);
        label_info_tv = view.findViewById(R.id.label_info_tv);
        cancelTv = view.findViewById(R.id.cancel_tv);
        confirmTv = view.findViewById(R.id.confirm_tv);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBottomViewPageLayout!=null){
            // The pager area is fixed at screen height divided by 2.5, so a 2000 px screen gives
            // 800 px.
            int height = (int) (ScreenUtils.getScreenHeight()/2.5);
            ViewExtKt.height(mBottomViewPageLayout,height);
        }
        // Run once the view exists, so the dialog window can be made full width, wrap-content
        // height and bottom-anchored with bottomMenuAnim.
        initWindow();
    }

    private void initWindow() {
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.bottomMenuAnim);
        dialogWindow.getAttributes().gravity = Gravity.BOTTOM;
    }

    private void initView() {
        // An empty list shows the label_info_tv hint. INVISIBLE instead of GONE keeps the space of
        // the hidden view, so the layout does not jump when the first label is added.
        if (entityList.isEmpty())
        {
            label_info_tv.setVisibility(View.VISIBLE);
            labelList.setVisibility(View.INVISIBLE);
        }
        else
        {
            label_info_tv.setVisibility(View.INVISIBLE);
            labelList.setVisibility(View.VISIBLE);
        }
        labelList.setListener(new TagLinkView.TagLinkListener<UserLabelEntity>() {
            @Override
            public TagLinkView.ViewHolderAdapter<UserLabelEntity> setItem() {
                return mLabelAdapter;
            }

            @Override
            public View.OnClickListener onClick(int index) {
                // A tag click is only reported to Tracker and does not change the chosen labels.
                return v -> Tracker.onClick(v);
            }

        });
        labelList.setTagAll(entityList);

        // The pager and tabs are set up only when a label tree with at least one top-level label
        // arrived through getLabelEntity before the view was created.
        if (mLabelEntity!=null&&mLabelEntity.getLabels().size()>0)
        {
            LabelPageAdapter adapter = new LabelPageAdapter(getParentFragment());
            idViewpager.setAdapter(adapter);
            String[] data = getTabTitles();
            idTablayout.setViewPager(idViewpager, data);
        }

        cancelTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mOnClickListener!=null)
                mOnClickListener.onClick(v);
        });
    }

    /**
     * Builds one title per top-level label, in page order, so tab i names page i.
     */
    private String[] getTabTitles()
    {
        if (mLabelEntity.getLabels().size()<=0){
            return new String[]{};
        }

        String[] data = new String[mLabelEntity.getLabels().size()];
        for (int i = 0; i < mLabelEntity.getLabels().size(); i++) {
            UserLabelEntity labelEntity = mLabelEntity.getLabels().get(i);
            data[i] = labelEntity.getLabel();
        }
        return data;
    }

    /**
     * Toggles by id: a label already in the list is removed and a new one is appended. With ids
     * [3,7], addData(7) leaves [3], and addData(5) then gives [3,5]. Calls made before the view
     * exists return early and change nothing.
     */
    @Override
    public void addData(UserLabelEntity entity)
    {
        if (label_info_tv==null)
            return;
        int index = -1;
        for (int i = 0; i < entityList.size(); i++)
        {
            if (entityList.get(i).getId() == entity.getId())
            {
                index = i;
                break;
            }
        }

        if (index > -1)
        {
            entityList.remove(index);
        }
        else
        {
            entityList.add(entity);
        }

        if (entityList.isEmpty())
        {
            label_info_tv.setVisibility(View.VISIBLE);
            labelList.setVisibility(View.INVISIBLE);
        }
        else
        {
            label_info_tv.setVisibility(View.INVISIBLE);
            labelList.setVisibility(View.VISIBLE);
        }

        if (label_info_tv!=null && labelList!=null)
            labelList.setTagAll(entityList);
    }

    @Override
    public List<UserLabelEntity> getData()
    {
        return entityList;
    }

    public void setmOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    public List<UserLabelEntity> getEntityList() {
        return entityList;
    }

    /**
     * Copies the items in. If the views do not exist yet, only the list is filled, and initView
     * shows it later.
     */
    public void setEntityList(List<UserLabelEntity> list) {
        entityList.clear();
        entityList.addAll(list);
        if (label_info_tv!=null && labelList!=null)
        {
            label_info_tv.setVisibility(entityList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            labelList.setVisibility(entityList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            labelList.setTagAll(list);
        }
    }
    /**
     * Stores the label tree the pager reads. Call it before the dialog's view is created.
     */
    public void getLabelEntity(LabelEntity entity){
        mLabelEntity = entity;
    }

    /**
     * Page i is built from top-level label i of mLabelEntity.
     */
    class LabelPageAdapter extends FragmentStateAdapter {

        public LabelPageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Before a page is built, every child label whose id is already chosen is flagged
            // selected. With chosen ids [4,9] and children [4,5], only child 4 gets flagged.
            for (UserLabelEntity datum : mLabelEntity.getLabels().get(position).getSon()) {
                for (UserLabelEntity userLabelEntity : entityList) {
                    if (datum.getId()==userLabelEntity.getId()){
                        datum.setSelected(true);
                    }
                }
            }
            // Passes the same child list that was just flagged, plus this fragment as the listener
            // for toggling labels.
            return new LabelFragment(mLabelEntity.getLabels().get(position).getSon(), CreateChatDialogFragment.this);

        }

        @Override
        public int getItemCount() {
            return mLabelEntity.getLabels().size();
        }

    }

}
