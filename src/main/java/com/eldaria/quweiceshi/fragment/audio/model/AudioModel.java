/*
 * Adds nothing to BaseModel; AudioPresenter calls its inherited request methods.
 */
package com.eldaria.quweiceshi.fragment.audio.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class AudioModel extends BaseModel {
}
