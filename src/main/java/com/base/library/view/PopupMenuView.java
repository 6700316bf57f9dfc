/*
 * A focusable popup showing a vertical list of text-plus-icon rows with dividers, which clicks
 * outside dismiss. setMenu supplies the labels and a parallel list of image resources, then
 * measures the content so its size is known before showing. Each row click is forwarded to
 * whatever listener is set at that moment.
 */
package com.base.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.view.itemdecoration.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PopupMenuView extends PopupWindow {

    private View conentView;

    private RecyclerView recyclerView;
    private final PopupAdapter adapter;
    private Context context;

    /**
     * Image resource ids indexed by row position; this list must hold at least as many entries as
     * the label list passed to setMenu.
     */
    private List<Integer> integers;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * 构造函数
     * @param context 上下文
     */
    public PopupMenuView(final Context context) {
        this.context = context;

        // 设置视图
        this.conentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_menu, null);
        this.setContentView(this.conentView);
        // 可获取焦点，点击外部关闭
        this.setFocusable(true);
        setOutsideTouchable(true);
        update();

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0));

        recyclerView = conentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,1, Color.parseColor("#333333")));
        adapter = new PopupAdapter(R.layout.popup_menu_item);
        recyclerView.setAdapter(adapter);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The listener is looked up at click time, so setOnItemClickListener may be called before
        // or after construction; with none set, clicks do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener!=null)listener.onItemClick(adapter, view, position);
        });

    }

    public void setMenu(List<String> list,List<Integer> integers) {
        this.integers = integers;
        adapter.setNewInstance(list);
        // Measuring here makes the content's measured width and height reflect the new rows, since
        // both window dimensions are WRAP_CONTENT.
        conentView.measure(makeDropDownMeasureSpec(getWidth()),makeDropDownMeasureSpec(getHeight()));
    }

    /**
     * Turns a window size into a MeasureSpec: WRAP_CONTENT becomes UNSPECIFIED so rows take their
     * natural size, while any other value is used as an exact pixel size.
     */
    private int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    class PopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PopupAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // The row icon comes from integers at the same adapter position as the label.
            helper.setText(R.id.popup_tv,item).setImageResource(R.id.popup_iv, integers.get(helper.getAdapterPosition()));
        }
    }
}
