/*
 * Lets a label page read the chosen labels and toggle a single label in or out of them.
 */
package com.sylelio.ruzuo.chat.view;

import com.base.library.base.entity.UserLabelEntity;

import java.util.List;

public interface OnCreateListener {
    List<UserLabelEntity> getData();
    void addData(UserLabelEntity entity);
}
