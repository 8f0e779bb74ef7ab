/*
 * Holds three string fields, one per program callback (find, prepare-and-save, proceed), that Gson
 * serializes under fixed JSON keys. Each field stays null until its setter runs, and Gson's
 * default settings leave null fields out of the output. The no-argument constructor lets Gson
 * create instances when reading this JSON.
 */
package com.ixdezo.tv.base.crashhelper;

import com.google.gson.annotations.SerializedName;

final class ProgramCallbackFlags {

    @SerializedName("onFindProgramCalled")
    private String onFindProgramCalled;

    @SerializedName("onPrepareAndSaveProgramCalled")
    private String onPrepareAndSaveProgramCalled;

    @SerializedName("onProceedWithProgramsCalled")
    private String onProceedWithProgramsCalled;

    public ProgramCallbackFlags() {
    }

    public final String getOnFindProgramCalled() {
        return this.onFindProgramCalled;
    }

    public final String getOnPrepareAndSaveProgramCalled() {
        return this.onPrepareAndSaveProgramCalled;
    }

    public final String getOnProceedWithProgramsCalled() {
        return this.onProceedWithProgramsCalled;
    }

    public final void setOnFindProgramCalled(String value) {
        this.onFindProgramCalled = value;
    }

    public final void setOnPrepareAndSaveProgramCalled(String value) {
        this.onPrepareAndSaveProgramCalled = value;
    }

    public final void setOnProceedWithProgramsCalled(String value) {
        this.onProceedWithProgramsCalled = value;
    }
}
