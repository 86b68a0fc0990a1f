/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.eldaria.quweiceshi.fragment.classify.bean;

public class ClassifyRightBeanItem {
}
