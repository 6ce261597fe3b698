/*
 * Public strings for a favourites folder's id, name and entry Count.
 */
package cn.zennovik.activity.ui.resume.data;

/**
 * 简历收藏夹
 */

public class ResumeFavorite {
    public String id;
    public String FAV_Name;
    public String Count;
}
