package com.base.library.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.base.library.R;
import com.base.library.view.dialog.util.BaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 分享面板（dialog_share_action_layout 布局）：上下两排分享项，可带一张海报预览。
 * 点分享项时回调返回 false 则关闭面板。
 */
public class ShareDialog extends BaseDialog {

    private List<Item> items;
    private List<Item> itemsTwo;
    private OnItemClickListener onItemClickListener;
    private Bitmap posterPatch;
    private ImageView posterView;

    public static ShareDialog show(AppCompatActivity context, List<Item> itemList, List<Item> itemsTwoList,
                                   OnItemClickListener onItemClickListener) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.context = new WeakReference<>(context);
        shareDialog.items = itemList;
        shareDialog.itemsTwo = itemsTwoList;
        shareDialog.onItemClickListener = onItemClickListener;
        shareDialog.build(shareDialog, R.layout.dialog_share_action_layout);
        shareDialog.show();
        return shareDialog;
    }

    /**
     * 面板上方显示的海报，null 时不显示。
     */
    public ShareDialog setPosterPatch(Bitmap posterPatch) {
        this.posterPatch = posterPatch;
        refreshView();
        return this;
    }

    @Override
    public void bindView(View rootView) {
        addItems(rootView.findViewById(R.id.box_item), items);
        LinearLayout boxTwo = rootView.findViewById(R.id.box_item_two);
        addItems(boxTwo, itemsTwo);
        int twoVisibility = itemsTwo == null || itemsTwo.isEmpty() ? View.GONE : View.VISIBLE;
        boxTwo.setVisibility(twoVisibility);
        rootView.findViewById(R.id.boxItemTwoGroup).setVisibility(twoVisibility);
        TextView cancel = rootView.findViewById(R.id.btn_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> doDismiss());
        posterView = rootView.findViewById(R.id.sharePosterImg);
        refreshView();
    }

    private void addItems(LinearLayout box, List<Item> list) {
        box.removeAllViews();
        if (list == null) return;
        box.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            final Item item = list.get(i);
            TextView itemView = new TextView(box.getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.getText());
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener == null || !onItemClickListener.onClick(this, index, item)) doDismiss();
            });
            box.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public void refreshView() {
        if (posterView == null) return;
        posterView.setImageBitmap(posterPatch);
        posterView.setVisibility(posterPatch == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setupWindow(Window window) {
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 分享项：图标、文字和分享平台（null 表示复制链接、保存图片等非平台操作）。
     */
    public static class Item {
        private final int icon;
        private final String text;
        private final SHARE_MEDIA shareType;

        public Item(Context context, @DrawableRes int icon, String text, SHARE_MEDIA shareType) {
            this.icon = icon;
            this.text = text;
            this.shareType = shareType;
        }

        public int getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public SHARE_MEDIA getShareType() {
            return shareType;
        }
    }

    public interface OnItemClickListener {
        boolean onClick(ShareDialog shareDialog, int index, Item item);
    }
}
