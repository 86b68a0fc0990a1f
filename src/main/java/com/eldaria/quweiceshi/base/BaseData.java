/*
 * Builds in-memory sample data for the screens. Each static method creates a new list with fixed
 * contents, so a caller may change what it gets without affecting the next call. Most generators
 * loop a fixed count and name items "精致彩妆" plus the index. getMyBeans and getCouponBeans instead
 * build labelled entries from string resources. The shared pictures list is the only static state,
 * and nothing here fills it.
 */
package com.eldaria.quweiceshi.base;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.homePage.search.bean.SearchBean;
import com.eldaria.quweiceshi.commom.myHome.collection.bean.CollectionBean;
import com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.bean.OrderFBean;
import com.eldaria.quweiceshi.commom.myHome.setting.bean.CouponBean;
import com.eldaria.quweiceshi.commom.myHome.update.bean.FollowedBean;
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingBean;
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingItemBean;
import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyLeftBean;
import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyRightBean;
import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyRightBeanItem;
import com.eldaria.quweiceshi.fragment.homePage.bean.TejiaBean;
import com.eldaria.quweiceshi.fragment.myHome.bean.MyBean;
import com.eldaria.quweiceshi.utils.ResString;
import com.eldaria.quweiceshi.okhttp.Constants;

import java.util.ArrayList;
import java.util.List;

public class BaseData {

    /**
     * Eight default-constructed beans; no fields are set, so each holds only what OrderFBean
     * defaults to.
     */
    public static  List<OrderFBean>getOrderFBeans(){
        List<OrderFBean>list=new ArrayList<>();
        for (int i = 0; i <8 ; i++) {
            OrderFBean orderFBean=new OrderFBean();
            list.add(orderFBean);
        }
        return list;
    }

    /**
     * Eight items with the launcher icon, named with the index appended: i = 0 gives "精致彩妆0" and
     * the last is "精致彩妆7".
     */
    public static  List<TejiaBean>getTejias(){
        List<TejiaBean>list=new ArrayList<>();
        for (int i = 0; i <8 ; i++) {
            TejiaBean tejiaBean=new TejiaBean();
            tejiaBean.setImg(R.mipmap.ic_launcher);
            tejiaBean.setName("精致彩妆"+i);
            list.add(tejiaBean);
        }
        return list;
    }
    /**
     * Same shape as getTejias: eight launcher-icon entries with name suffixes 0 through 7.
     */
    public static  List<SearchBean>getSearchs(){
        List<SearchBean>list=new ArrayList<>();
        for (int i = 0; i <8 ; i++) {
            SearchBean searchBean=new SearchBean();
            searchBean.setImg(R.mipmap.ic_launcher);
            searchBean.setName("精致彩妆"+i);
            list.add(searchBean);
        }
        return list;
    }
    /**
     * Six fixed labels in insertion order; repeated labels are kept as separate entries.
     */
    public static  List<String >getListS(){
        List<String >list=new ArrayList<>();
             list.add("男装");
            list.add("女士秋衣");
            list.add("水粉笔");
            list.add("明星同款油井");
            list.add("明星同款油井");
            list.add("水粉笔");
        return list;
    }

    /**
     * Eight fixed entries, each built from a duration string in mm:ss form, a title, an audio URL
     * and a cover image URL; every entry uses the same cover.
     */
    public static  List<ShoppingBean>getShoppingBeans(){
        List<ShoppingBean>list=new ArrayList<>();

            list.add(new ShoppingBean("10:18","情感的觉知","https://aod.cos.tx.xmcdn.com/group31/M0B/92/7B/wKgJSVmRn4iT-FDtAExfCbklWck957.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("04:15","RAIN练习","https://aod.cos.tx.xmcdn.com/group49/M06/06/5F/wKgKmFvUFlnABe3YAB-YpJM_QsQ711.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("08:35","STOP练习","https://aod.cos.tx.xmcdn.com/group49/M07/06/B6/wKgKl1vUE4TwkfLxAD-34GzIPgs649.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("05:31","宽恕的练习","https://aod.cos.tx.xmcdn.com/group50/M04/C8/D8/wKgKnVvdHsfDOLxsACj_W0n2aPA687.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("02:57","感恩练习","https://aod.cos.tx.xmcdn.com/group49/M05/C9/BA/wKgKmFvdIEfw_HrsABXweZJ856E533.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("08:30","关怀身体扫描","https://aod.cos.tx.xmcdn.com/group50/M06/C8/C7/wKgKmVvdJIKiOWOuAD8gfKNVbYs683.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("06:50","慈爱练习","https://aod.cos.tx.xmcdn.com/group49/M09/CA/B3/wKgKl1vdJzKRCkLeADLzTEp8es8224.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));
            list.add(new ShoppingBean("07:41","自我关怀练习","https://aod.cos.tx.xmcdn.com/group50/M04/C9/A1/wKgKnVvdKT7hVzzTADkQ4hhmDEI917.m4a","http://imagev2.xmcdn.com/group30/M07/CA/84/wKgJXll0mczgx9aUAAg0oK3PvO8517.jpg!strip=1&quality=7&magick=jpg&op_type=5&upload_type=cover&name=web_large&device_type=ios"));

        return list;
    }
    /**
     * Static and shared by all callers for the life of the process; nothing in this class adds to
     * it.
     */
    public  static ArrayList<String> pictures = new ArrayList<>();
    /**
     * Two items, named with suffixes 0 and 1.
     */
    public static  List<ShoppingItemBean>getShoppingItemBeans(){
        List<ShoppingItemBean>list=new ArrayList<>();
        for (int i = 0; i <2 ; i++) {
            ShoppingItemBean shoppingItemBean=new ShoppingItemBean();
            // The stepper count starts at 2.
            shoppingItemBean.setCount(2);
            shoppingItemBean.setName("精致彩妆"+i);
            list.add(shoppingItemBean);
        }
        return list;
    }
    /**
     * Twelve left-column entries with suffixes 0 to 11, each with img set to 2.
     */
    public static  List<ClassifyLeftBean>getClassifyLeftBeans(){
        List<ClassifyLeftBean>list=new ArrayList<>();
        for (int i = 0; i <12 ; i++) {
            ClassifyLeftBean classifyLeftBean=new ClassifyLeftBean();
            classifyLeftBean.setImg(2);
            classifyLeftBean.setName("精致彩妆"+i);
            list.add(classifyLeftBean);
        }
        return list;
    }

    /**
     * Twelve categories, each given its own new list of twelve empty ClassifyRightBeanItem
     * objects, so one call creates 12 × 12 = 144 items. No item list is shared between categories.
     */
    public static  List<ClassifyRightBean>getClassifyRightBeans(){
        List<ClassifyRightBean>list=new ArrayList<>();
        for (int i = 0; i <12 ; i++) {
            ClassifyRightBean classifyRightBean=new ClassifyRightBean();
            List<ClassifyRightBeanItem>listitem=new ArrayList<>();
            for (int j = 0; j <12 ; j++) {
                listitem.add(new ClassifyRightBeanItem());
            }
            classifyRightBean.setList(listitem);
            classifyRightBean.setImg(2);
            classifyRightBean.setName("精致彩妆"+i);
            list.add(classifyRightBean);
        }
        return list;
    }

    /**
     * Two entries with suffixes 0 and 1, img set to 2.
     */
    public static List<CollectionBean>getCollectionBeans(){
        List<CollectionBean>list=new ArrayList<>();
        for (int i = 0; i <2 ; i++) {
            CollectionBean collectionBean=new CollectionBean();
            collectionBean.setImg(2);
            collectionBean.setName("精致彩妆"+i);
            list.add(collectionBean);
        }
        return list;
    }


    /**
     * Three menu rows in a fixed order, each pairing an icon resource with a string looked up by
     * its resource id.
     */
    public static List<MyBean>getMyBeans(){
        List<MyBean>list=new ArrayList<>();
        list.add(setMyBean(R.mipmap.yiguanzhu,ResString.getString(R.string.Followed)));
        list.add(setMyBean(R.mipmap.shoucang,ResString.getString(R.string.GoodsCollection)));
        list.add(setMyBean(R.mipmap.kefu,ResString.getString(R.string.customerService)));
        return list;
    }
    /**
     * Wraps the MyBean constructor so that each row in getMyBeans stays one line.
     */
    private static MyBean setMyBean(int image ,String name){
        return new MyBean(image,name);
    }


    /**
     * Two entries whose URLs append a page path to Constants.server. For a server value S, the
     * first becomes S + "/about.html" and the second S + "/ys.html".
     */
    public static List<CouponBean>getCouponBeans(){
        List<CouponBean>list=new ArrayList<>();
        CouponBean couponBean=new CouponBean(ResString.getString(R.string.aboutWe),Constants.server + "/about.html");
        CouponBean couponBean1=new CouponBean(ResString.getString(R.string.PrivacyPolicy),Constants.server + "/ys.html");
        list.add(couponBean);
        list.add(couponBean1);

        return list;
    }


    /**
     * Two entries built the same way as in getCollectionBeans, with suffixes 0 and 1 and img 2.
     */
    public static List<FollowedBean>getFollowedBeans(){
        List<FollowedBean>list=new ArrayList<>();
        for (int i = 0; i <2 ; i++) {
            FollowedBean followedBean=new FollowedBean();
            followedBean.setImg(2);
            followedBean.setName("精致彩妆"+i);
            list.add(followedBean);
        }
        return list;
    }



}
