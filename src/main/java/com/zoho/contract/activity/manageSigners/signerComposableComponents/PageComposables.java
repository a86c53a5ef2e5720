/*
 * Builds two shared l0.a_2 wrappers once, at class load: one around the TitleText singleton and
 * one around the IconLabel singleton.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class PageComposables {

    public static final l0.a_2 titleLambda;
    public static final l0.a_2 iconLambda;

    static {
        TitleText titleText = TitleText.INSTANCE;
        titleLambda = new l0.a_2(-517647606, false, titleText);
        IconLabel iconLabel = IconLabel.INSTANCE;
        iconLambda = new l0.a_2(-660756311, false, iconLabel);
    }

}
