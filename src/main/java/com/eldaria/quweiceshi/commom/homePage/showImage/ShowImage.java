/*
 * Class with no fields, constructors or methods beyond those of Object.
 */
package com.eldaria.quweiceshi.commom.homePage.showImage;

public class ShowImage {
}
