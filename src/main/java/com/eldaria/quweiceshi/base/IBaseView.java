/*
 * Marker interface with no methods, used as the bound for presenter view types.
 */
package com.eldaria.quweiceshi.base;

public interface IBaseView {
}
