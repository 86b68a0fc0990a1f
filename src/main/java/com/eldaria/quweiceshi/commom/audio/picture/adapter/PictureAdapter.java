/*
 * Picture adapter type; it declares no fields or methods.
 */
package com.eldaria.quweiceshi.commom.audio.picture.adapter;

public class PictureAdapter {
}
