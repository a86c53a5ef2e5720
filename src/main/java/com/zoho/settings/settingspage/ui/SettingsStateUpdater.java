/*
 * Reads the stored tracking level code and turns it into a TrackingLevel on the view model. It
 * then sets the view model's usage, crash and personal-data states from that level. Only after
 * these writes does it call the activity's Content.
 */
package com.zoho.settings.settingspage.ui;

import tracking.TrackingLevel;

import appcontext.AppContextProvider;

import Oc.h0_2;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import approval.ApprovalDialogHolder;

public final class SettingsStateUpdater implements Function2<m_2, Integer, Unit> {
    public final SettingsActivity activity;

    public SettingsStateUpdater(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(m_2 composer, Integer num) {
        m_2 composer2 = composer;
        if ((((Number) num).intValue() & 3) != 2 || !composer2.t()) {
            ApprovalDialogHolder viewModel = (ApprovalDialogHolder) this.activity.viewModel.getValue();
            try {
                // Any exception from here through the switch is caught below. The three states
                // then keep their old values, and Content still runs.
                int code = AppContextProvider.getInstance().getTrackingLevelCode();
                TrackingLevel level = null;
                // A linear search for the constant whose code matches; a code that no constant
                // holds falls back to UNKNOWN.
                for (TrackingLevel candidate : TrackingLevel.values()) {
                    if (candidate.code == code) {
                        level = candidate;
                        break;
                    }
                }
                if (level == null) {
                    level = TrackingLevel.UNKNOWN;
                }
                viewModel.trackingLevel = level;
                // The switch keys on declaration order, not on code, so reordering the
                // TrackingLevel constants changes which flags get set.
                int ordinal = level.ordinal();
                h0_2 personalData = viewModel.includePersonalData;
                h0_2 crashTracking = viewModel.crashTrackingEnabled;
                h0_2 usageTracking = viewModel.usageTrackingEnabled;
                // For ordinals 0 to 5, read the ordinal as three bits. A clear high bit enables
                // usage, a clear middle bit enables crash, and a clear low bit enables personal
                // data. For example, ordinal 5 (binary 101) gives usage off, crash on and personal
                // data off.
                switch (ordinal) {
                    case 0:
                        usageTracking.m(null, Boolean.TRUE);
                        crashTracking.m(null, Boolean.TRUE);
                        personalData.m(null, Boolean.TRUE);
                        break;
                    case 1:
                        usageTracking.m(null, Boolean.TRUE);
                        crashTracking.m(null, Boolean.TRUE);
                        personalData.m(null, Boolean.FALSE);
                        break;
                    case 2:
                        usageTracking.m(null, Boolean.TRUE);
                        crashTracking.m(null, Boolean.FALSE);
                        personalData.m(null, Boolean.TRUE);
                        break;
                    case 3:
                        usageTracking.m(null, Boolean.TRUE);
                        crashTracking.m(null, Boolean.FALSE);
                        personalData.m(null, Boolean.FALSE);
                        break;
                    case 4:
                        usageTracking.m(null, Boolean.FALSE);
                        crashTracking.m(null, Boolean.TRUE);
                        personalData.m(null, Boolean.TRUE);
                        break;
                    case 5:
                        usageTracking.m(null, Boolean.FALSE);
                        crashTracking.m(null, Boolean.TRUE);
                        personalData.m(null, Boolean.FALSE);
                        break;
                    case 6:
                    // Ordinal 6 breaks that bit pattern: it and every higher ordinal turn all
                    // three off.
                    default:
                        usageTracking.m(null, Boolean.FALSE);
                        crashTracking.m(null, Boolean.FALSE);
                        personalData.m(null, Boolean.FALSE);
                        break;
                }
            } catch (Exception e) {
                // The states keep their current values when the tracking level can't be read.
            }
            this.activity.Content(0, composer2);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
