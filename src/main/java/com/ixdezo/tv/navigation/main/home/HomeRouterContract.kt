package com.ixdezo.tv.navigation.main.home

/** Routes between the home screen's destinations; the dialogs and rows screens hold it. */
interface HomeRouterContract
