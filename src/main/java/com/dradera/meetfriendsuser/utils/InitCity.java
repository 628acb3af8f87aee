/*
 * Loads a three-level list of provinces, cities and areas from the province.json asset into static
 * lists shaped for a linked picker. Creating an InitCity resets all three lists and fills them at
 * once, so every instance shares and replaces the same data. Indexes line up across levels:
 * options2Items.get(i) holds the cities of province i, and options3Items.get(i).get(a) holds the
 * areas of its city a.
 */
package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.dradera.meetfriendsuser.ui.activity.bean.CityListBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class InitCity {
    /**
     * Used only during construction, to open the asset.
     */
    Context context;
    /**
     * 选项1数据
     */
    public static List<CityListBean> options1Items = new ArrayList<>();
    /**
     * 选项2数据
     */
    public static List<List<CityListBean.CityChildBean>> options2Items = new ArrayList<>();
    /**
     * 选项3数据
     */
    public static List<List<List<CityListBean.CityChildBean.CityGrandsonBean>>> options3Items = new ArrayList<>();

    public InitCity(Context context) {
        this.context = context;
        // Cleared before parsing so that a second instance does not append to the lists left by
        // the first.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        inItCity();
    }
    //初始化城市列表
    private void inItCity() {

        ArrayList<CityListBean> provinceBeans = parseData(getJson(context, "province.json"));
        options1Items = provinceBeans;
        for (int i = 0; i< provinceBeans.size(); i++) {
            ArrayList<CityListBean.CityChildBean> cityList = new ArrayList<>();
            ArrayList<List<CityListBean.CityChildBean.CityGrandsonBean>> provinceAreaList = new ArrayList<>();

            for (int a = 0; a < provinceBeans.get(i).getList_er().size(); a++) {
                cityList.add(provinceBeans.get(i).getList_er().get(a));
                // 该城市对应地区所有数据
                ArrayList<CityListBean.CityChildBean.CityGrandsonBean> city_AreaList = new ArrayList<>();
                // 添加该城市所有地区数据
                if (provinceBeans.get(i).getList_er().get(a).getList_san() == null ||
                        provinceBeans.get(i).getList_er().get(a).getList_san().size() == 0) {
                    // A city without areas gets a one-element list holding null, so the third
                    // level still has one slot for it.
                    city_AreaList.add(null);
                } else {
                    city_AreaList.addAll(provinceBeans.get(i).getList_er().get(a).getList_san());
                }
                provinceAreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    private  String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are joined without line breaks, which JSON parsing does not need. An
            // IOException leaves whatever was read so far, possibly an empty string.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Gson maps each array element to a CityListBean. Any parse failure returns the entries read
     * before it, so unreadable input gives an empty list and no provinces.
     */
    private static ArrayList<CityListBean> parseData(String result) {//Gson 解析
        ArrayList<CityListBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
