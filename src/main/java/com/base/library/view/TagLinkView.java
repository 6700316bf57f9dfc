/*
 * A flow layout of tag views built from a list of data items, where mTags holds the data and views
 * holds the matching inflated views at the same indexes. The listener supplies the item layout,
 * the data binding and per-index click handlers. No views exist until one is set; after that,
 * setListener, setTagAll and remove rebuild every view from mTags via drawTags.
 */
package com.base.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 *
 * @param <T> 数据的类型
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TagLinkView<T> extends FlowLayout {

    private List<T> mTags = new ArrayList<>();

    TagLinkListener listener;

    public TagLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private final List<View> views = new ArrayList<>();

    /**
     * 填充View
     *
     * @param data 数据
     * @param id   id
     */
    public void inflateTagView(T data, int id) {
        // With no listener the tag stays in mTags without a view until setListener draws the tags.
        if (listener == null) {
            return;
        }
        ViewHolderAdapter adapter = listener.setItem();
        View view = View.inflate(getContext(), adapter.getContentViewId(), null);
        /*点击事件*/
        if (listener.onClick(id) != null) {
            view.setOnClickListener(listener.onClick(id));
        } else {
            view.setEnabled(false);
        }
        // The view id is the tag's index plus one, and handleData is called with the index and a
        // fixed 0.
        view.setId(id + 1);
        adapter.handleData(view, data, id, 0);
        views.add(view);
        addView(view);
    }

    // Indexes match mTags only while a listener is set; otherwise views stays empty.
    public View getView(int position) {
        return views.get(position);
    }

    public void add(T tag) {
        mTags.add(tag);
        // After appending, the new tag's index is size - 1, so the third tag gets index 2 and view
        // id 3.
        inflateTagView(tag, mTags.size() - 1);
    }

    public void addAll(List<T> tags) {
        for (int i = 0; i < tags.size(); i++) {
            add(tags.get(i));
        }
    }

    public void setTagAll(List<T> tags) {
        mTags.clear();
        mTags.addAll(tags);
        drawTags();
    }

    // With isAnim true the data is replaced, but the old views stay until drawTags or setListener
    // is called.
    public void setTagAll(List<T> tags, boolean isAnim) {
        mTags.clear();
        mTags.addAll(tags);
        if (!isAnim) {
            drawTags();
        }
    }

    public void drawTags() {
        removeAllViews();
        views.clear();
        for (int i = 0; i < mTags.size(); i++) {
            inflateTagView(mTags.get(i), i);
        }
    }

    public List<T> getTags() {
        return mTags;
    }

    // After a removal drawTags rebuilds the later tags so their ids and click handlers match their
    // new positions.
    public void remove(int position) {
        if (mTags != null) {
            removeView(views.get(position));
            mTags.remove(position);
            views.remove(position);
            drawTags();
        }
    }

    public void clear() {
        if (mTags != null) {
            mTags.clear();
            drawTags();
        }
    }

    public void setListener(TagLinkListener<T> listener) {
        this.listener = listener;
        drawTags();
    }

    public interface ViewHolderAdapter<T> {
        int getContentViewId();

        void handleData(View itemView, T item, int dataId, int id);
    }

    public interface TagLinkListener<T> {
        ViewHolderAdapter<T> setItem();

        View.OnClickListener onClick(int i);
    }

}
