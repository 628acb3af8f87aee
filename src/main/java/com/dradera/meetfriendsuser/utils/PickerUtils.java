package com.dradera.meetfriendsuser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dradera.meetfriendsuser.ui.activity.bean.CityListBean;

import java.util.List;

/**
 * One-column pickers: a list dialog whose tapped row is reported by its index.
 */
public class PickerUtils {

    public interface OnSelectedListener {
        /**
         * @param pos1 index of the picked entry
         * @param pos2 index in a second column; the picker has one column, so always 0
         */
        void onSelectd(int pos1, int pos2);
    }

    public interface OnSingleSelectedListener {
        void onSelectd(int position);
    }

    /**
     * Picks one of the areas, shown by their picker text.
     */
    public static void showSinglPicker(Activity activity, List<CityListBean> list, final OnSelectedListener listener) {
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getPickerViewText();
        }
        show(activity, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelectd(which, 0);
            }
        });
    }

    public static void showSinglPicker(Activity activity, List<String> list, final OnSingleSelectedListener listener) {
        show(activity, list.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelectd(which);
            }
        });
    }

    private static void show(Activity activity, String[] items, DialogInterface.OnClickListener onPick) {
        new AlertDialog.Builder(activity)
                .setItems(items, onPick)
                .setNegativeButton("取消", null)
                .show();
    }
}
