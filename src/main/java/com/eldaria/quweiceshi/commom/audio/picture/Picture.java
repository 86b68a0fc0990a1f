package com.eldaria.quweiceshi.commom.audio.picture;

/**
 *          图片
 * */
public class Picture {

}
