/*
 * Declares account and profile calls. Edits of the current user mostly yield a Boolean. Toggles,
 * deletes, admin password changes and PIN resets are Completables. Creating or switching profiles
 * yields the resulting User. UpdateUserData has Adult and Kids subtypes: each create call takes
 * its matching subtype, while editing an additional profile takes either.
 */
package datasource

import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The account and its profiles: profile data, passwords, PIN, avatars and settings.
 */
interface ProfileDataSource {
    /**
     * Accepts only the Adult subtype of UpdateUserData.
     */
    fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean>

    /**
     * Avatars are listed per UserType.
     */
    fun requestAvailableListAvatars(userType: UserType): Single<List<Avatar>>

    fun requestUserProfile(): Single<UserProfile>

    fun requestChangePassword(oldPassword: String, newPassword: String): Single<Boolean>

    fun requestUpdateEmail(email: String): Single<Boolean>

    fun requestUpdatePinCode(pinCode: String): Single<Boolean>

    fun requestConfirmAge21(confirmed: Boolean): Single<Boolean>

    fun requestLocaleUpdating(language: String): Single<Boolean>

    fun requestCheckPinCode(pinCode: String): Single<Boolean>

    fun requestProfileSettings(): Single<ProfileSettings>

    fun requestTogglePurchaseRequirePassword(enabled: Boolean): Completable

    fun requestToggleSwitchAdminRequirePassword(enabled: Boolean): Completable

    /**
     * Returns the child users as User objects.
     */
    fun requestChildUsers(): Single<List<User>>

    fun requestDeleteAdditionalProfile(id: String): Completable

    fun requestCreateKidsProfile(updateUserData: UpdateUserData.Kids): Single<User>

    fun requestCreateAdultProfile(updateUserData: UpdateUserData.Adult): Single<User>

    /**
     * Takes the target user's id and a password, and returns the user switched to.
     */
    fun requestSwitchUser(userId: String, password: String): Single<User>

    fun requestEditAdditionalProfile(updateUserData: UpdateUserData): Completable

    /**
     * Sets the password of the user with userId.
     */
    fun requestChangePasswordForUser(userId: String, password: String): Single<Boolean>

    fun requestChangeAdminPassword(password: String): Completable

    /**
     * PIN code status is read as a Boolean and reset with a Completable.
     */
    fun requestCheckPinCodeStatus(): Single<Boolean>

    fun requestResetPinCodeStatus(): Completable
}
