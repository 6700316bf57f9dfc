/*
 * Shows a horizontal strip of users recommended for a target id, ending in a footer that prompts a
 * further swipe. Three actions open a screen: a tap on a user opens a profile, while a tap on the
 * more text, or a scroll that settles at the end after moving toward it, opens the full
 * recommendation list. With source "source_room" the new fragment is posted on the "source_room"
 * bus channel. Otherwise it is presented on the host BaseActivity and "dismiss_user_window" is
 * posted. A "related_recommendation_follow" event carrying a user id scrolls the strip to the row
 * after that user.
 */
package com.sylelio.ruzuo.recommendation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CommonMemberHorizontalAdapter;
import com.base.library.base.BaseActivity;
import com.base.library.navigation.NavigationFragment;
import com.base.library.net.ApiServiceManager;
import com.base.library.util.GridItemDecoration;
import com.base.library.util.NetExtKt;
import com.base.library.util.UMTranceManager;
import com.base.library.util.Utils;
import com.base.library.view.TopSmoothScroller;
import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.mine.MineFragment;
import com.sylelio.ruzuo.recommendation.RecommendationListFragment;

public class AttentionRelatedRecommendation extends ConstraintLayout {
    private RecyclerView listRv;
    private CommonMemberHorizontalAdapter userAdapter;

    private TextView moreTv;
    private TextView uselessTv;
    /**
     * Set by getData and read by the more text and end-of-scroll handlers. It stays empty until
     * getData runs.
     */
    private String targetId = "";

    public AttentionRelatedRecommendation(Context context) {
        super(context);
        init();
    }

    public AttentionRelatedRecommendation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Records whether the last scroll step moved toward later rows (dx > 0). A dx of 0 counts as
     * false. It is read when scrolling stops.
     */
    private boolean isSlidingToLeft = false;
    /**
     * Read at each tap or scroll stop, so setSource affects later actions without rebuilding the
     * view.
     */
    private String source = "";

    /**
     * Runs from both constructors. The host context is cast to LifecycleOwner here and to
     * BaseActivity on taps, so it must be both or the casts throw.
     */
    private void init() {
        inflate(getContext(), R.layout.view_attention_related_recommendation_layout, this);
        userAdapter = new CommonMemberHorizontalAdapter(s -> {
            // Any source other than "source_room", including an empty one, takes the present path.
            if (TextUtils.isEmpty(source) || !source.equals("source_room")) {
                ( (BaseActivity) getContext()).present(MineFragment.Companion.newInstance(s + ""));
                LiveEventBus.get("dismiss_user_window").post("");
            } else {
                MineFragment mineFragment = MineFragment.Companion.newInstance(s + "", source);
                LiveEventBus.get("source_room").post(mineFragment);
            }

            return null;
        });
        moreTv = findViewById(R.id.more_tv);
        listRv = findViewById(R.id.list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listRv.setLayoutManager(layoutManager);
        listRv.setAdapter(userAdapter);
        uselessTv = findViewById(R.id.useless_tv);

        GridItemDecoration.Builder build = new GridItemDecoration.Builder(getContext());
        build.verSize(Utils.dip2px(5));
        listRv.addItemDecoration(build.build());

        moreTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            UMTranceManager.getInstance().getMobAgent("room_bio_recomend_more");
            if (TextUtils.isEmpty(source) || !source.equals("source_room")) {
                ( (BaseActivity) getContext()).present(RecommendationListFragment.Companion.newInstance(targetId + "", ""));
                LiveEventBus.get("dismiss_user_window").post("");
            } else {
                NavigationFragment recommendationListFragment = RecommendationListFragment.Companion.newInstance(targetId + "", source);
                LiveEventBus.get("source_room").post(recommendationListFragment);
            }
        });

        // Footer cell of 80 by 188 dp. A newly created TextView has no layout params yet, so the
        // first branch supplies them.
        TextView headerView = new TextView(getContext());
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(Utils.dip2px(80), Utils.dip2px(188));
        } else {
            params.width = Utils.dip2px(80);
            params.height = Utils.dip2px(188);
        }
        headerView.setLayoutParams(params);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("继续滑动\n查看更多");
        headerView.setTextColor(getContext().getResources().getColor(R.color.c999999));
        headerView.setTextSize(12);
        // The footer is one more adapter row: with 10 users the item count is 11, and the last
        // position, 10, is the footer.
        userAdapter.addFooterView(headerView, -1, LinearLayout.HORIZONTAL);

        listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLeft = dx > 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Opens the full list only when scrolling settles with the footer fully
                    // visible and the last step moved toward the end. Scrolling back from the end
                    // does not trigger it.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isSlidingToLeft) {
                        // 已经滑动到最右边
                        if (!(getContext() instanceof BaseActivity)) return;
                        if (TextUtils.isEmpty(source) || !source.equals("source_room")) {
                            ((BaseActivity) getContext()).present(RecommendationListFragment.Companion.newInstance(targetId + "", ""));
                            LiveEventBus.get("dismiss_user_window").post("");
                        } else {
                            NavigationFragment recommendationListFragment = RecommendationListFragment.Companion.newInstance(targetId + "", source);
                            LiveEventBus.get("source_room").post(recommendationListFragment);
                        }
                    }
                }
            }


        });

        // Lives as long as the host lifecycle. It checks every row without stopping at the first
        // match and asks MoveToPosition for the following row.
        LiveEventBus.get("related_recommendation_follow").observe( ((LifecycleOwner) getContext()), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if( o instanceof Integer && userAdapter != null && userAdapter.getData().size() > 0 ) {
                    int user_id = (int)o;
                    for( int i=0 ; i<userAdapter.getData().size() ; i++ ){
                        if( userAdapter.getData().get(i).getUser_id() == user_id ){
                            // With 10 users, a follow for the user at index 3 requests position 4,
                            // and one for index 9 requests position 10, the footer.
                            if( i+1 >= userAdapter.getData().size() ) {
                                MoveToPosition(userAdapter.getData().size());
                            }else{
                                MoveToPosition(i + 1);
                            }
                        }
                    }
                }
            }
        });

        // One scroller is built here and reused by every MoveToPosition call with a new target.
        smoothScroller = new TopSmoothScroller(getContext());
    }

    TopSmoothScroller smoothScroller;

    /**
     * On success BuriedType is stored in the adapter before the rows are replaced, so the new rows
     * get it. On failure the current rows stay.
     */
    public void getData(String target_id, String BuriedType) {
        this.targetId = target_id;
        NetExtKt.onRequest(ApiServiceManager.getLoginClient().getRecommendContacts("", 1, 10, 1, 2,1, target_id + "")
                , listEntity -> {
                    userAdapter.setBuriedType(BuriedType);
                    userAdapter.setNewInstance(listEntity.getData());
                    return null;
                }, m -> {
                    return null;
                });
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Skips the scroll when n is within two of the adapter's item count, footer included. With 10
     * users (count 11), n = 4 scrolls since 6 < 11, while n = 9 or 10 returns.
     */
    public void MoveToPosition(int n) {
        if( n+2 >= listRv.getAdapter().getItemCount() ) return;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) listRv.getLayoutManager();
        //设置当前要置顶的item
        smoothScroller.setTargetPosition(n);
        //把item置顶
        mLayoutManager.startSmoothScroll(smoothScroller);
    }
}
