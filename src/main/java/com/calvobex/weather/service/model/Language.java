/*
 * Lists the selectable interface languages, each with a stored integer id, a language code and a
 * display-name string resource. The ids run from 0 to 14 in declaration order and match the
 * integers that AppSettings.getLanguage decodes.
 */
package com.calvobex.weather.service.model;

import com.calvobex.weather.R;

import java.util.Locale;

public enum Language {
    /**
     * DEFAULT's code is read once from the device locale when the enum loads, so a later locale
     * change is not reflected.
     */
    DEFAULT(0, Locale.getDefault().getLanguage(), R.string.language_default),
    EN(1, "en", R.string.language_en),
    ES(2,"es", R.string.language_es),
    PT(3, "pt", R.string.language_pt),
    DE(4, "de", R.string.language_de),
    FR(5, "fr", R.string.language_fr),
    IT(6, "it", R.string.language_it),
    PL(7, "pl", R.string.language_pl),
    RU(8, "ru", R.string.language_ru),
    /**
     * UA's code is "uk", while its id 9 follows the same order as the other constants.
     */
    UA(9, "uk", R.string.language_uk),
    FI(10, "fi", R.string.language_fi),
    HI(11, "hi", R.string.language_hi),
    JA(12, "ja", R.string.language_ja),
    ZH(13, "zh", R.string.language_zh),
    KO(14, "ko", R.string.language_ko);

    public final String code;
    public final int nameResId;
    public final int id;

    Language(int id, String code, int nameResId) {
        this.id = id;
        this.code = code;
        this.nameResId = nameResId;
    }
}
