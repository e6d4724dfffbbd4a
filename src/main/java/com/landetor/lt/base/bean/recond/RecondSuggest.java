/*
 * Pairs two BloodSuggest records, one under pressureSuggest and one under heartSuggest, on top of
 * BaseResult, with chaining setters.
 */
package com.landetor.lt.base.bean.recond;

import com.landetor.lt.base.bean.BaseResult;

public class RecondSuggest extends BaseResult {

    private BloodSuggest pressureSuggest;
    private BloodSuggest heartSuggest;

    /**
     * There is no empty fallback here: both getters return null until set, so check before use.
     */
    public BloodSuggest getPressureSuggest() {
        return pressureSuggest;
    }

    public RecondSuggest setPressureSuggest(BloodSuggest pressureSuggest) {
        this.pressureSuggest = pressureSuggest;
        return this;
    }

    public BloodSuggest getHeartSuggest() {
        return heartSuggest;
    }

    public RecondSuggest setHeartSuggest(BloodSuggest heartSuggest) {
        this.heartSuggest = heartSuggest;
        return this;
    }
}
