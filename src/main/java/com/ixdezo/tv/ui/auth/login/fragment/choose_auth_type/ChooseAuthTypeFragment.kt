package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import androidx.fragment.app.Fragment

/** The login screen where the user chooses how to sign in. */
class ChooseAuthTypeFragment : Fragment()
