/*
 * Immutable value holding a user's profile fields, password and two role flags, with value
 * equality, a hash over every field and a toString that hides the password. Two mask-driven
 * helpers support default arguments. The masked constructor replaces chosen fields with defaults.
 * copyDefault keeps chosen fields from an existing instance and then delegates to copy. Bit values
 * 1 to 64 select the fields in declaration order, from email to isAdmin.
 */
package account.security;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

public final class UserData {

    private final String email;

    private final String firstName;

    private final String lastName;

    private final String password;

    private final String mobileNumber;

    private final boolean isEcUser;

    private final boolean isAdmin;

    public UserData(String email, String firstName, String lastName,
        String password, String mobileNumber, boolean isEcUser, boolean isAdmin) {
        Intrinsics.f(email, "email");
        Intrinsics.f(firstName, "firstName");
        Intrinsics.f(lastName, "lastName");
        Intrinsics.f(password, "password");
        Intrinsics.f(mobileNumber, "mobileNumber");
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.mobileNumber = mobileNumber;
        this.isEcUser = isEcUser;
        this.isAdmin = isAdmin;
    }

    // Fields whose bit is set in mask fall back to their defaults
    public UserData(String email, String firstName, String lastName, String password, String mobileNumber,
        boolean isEcUser, boolean isAdmin, int mask, DefaultConstructorMarker marker) {
        // Example: mask 96 (32 | 64) forces isEcUser and isAdmin to false whatever was passed,
        // while all five strings are kept.
        this((mask & 1) != 0 ? "" : email, (mask & 2) != 0 ? "" : firstName, (mask & 4) != 0 ? "" : lastName,
            (mask & 8) != 0 ? "" : password, (mask & 16) != 0 ? "" : mobileNumber, (mask & 32) != 0 ? false : isEcUser,
            (mask & 64) != 0 ? false : isAdmin);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final boolean isAdmin() {
        return this.isAdmin;
    }

    public final boolean isEcUser() {
        return this.isEcUser;
    }

    /**
     * Unlike copyDefault, every field must be passed explicitly; it always builds a new instance.
     */
    public final UserData copy(String email, String firstName,
        String lastName, String password, String mobileNumber, boolean isEcUser,
        boolean isAdmin) {
        Intrinsics.f(email, "email");
        Intrinsics.f(firstName, "firstName");
        Intrinsics.f(lastName, "lastName");
        Intrinsics.f(password, "password");
        Intrinsics.f(mobileNumber, "mobileNumber");
        return new UserData(email, firstName, lastName, password, mobileNumber, isEcUser, isAdmin);
    }

    /**
     * Each set bit in i takes that field from userData instead of the argument, and obj is
     * ignored. Example: i = 10 (2 | 8) keeps userData's firstName and password and uses the passed
     * email, lastName, mobileNumber and flags.
     */
    public static UserData copyDefault(UserData userData, String str, String str2, String str3, String str4,
        String str5, boolean z, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = userData.email;
        }
        if ((i & 2) != 0) {
            str2 = userData.firstName;
        }
        if ((i & 4) != 0) {
            str3 = userData.lastName;
        }
        if ((i & 8) != 0) {
            str4 = userData.password;
        }
        if ((i & 16) != 0) {
            str5 = userData.mobileNumber;
        }
        if ((i & 32) != 0) {
            z = userData.isEcUser;
        }
        if ((i & 64) != 0) {
            z2 = userData.isAdmin;
        }
        return userData.copy(str, str2, str3, str4, str5, z, z2);
    }

    @Override
    public String toString() {
        // The password is printed as a fixed mask, so logging an instance never shows it; every
        // other field appears as stored.
        return "UserData(email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", password=****, mobileNumber=" + this.mobileNumber + ", isEcUser=" + this.isEcUser + ", isAdmin=" + this.isAdmin + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order, wrapping on int
        // overflow; the password takes part even though toString hides it.
        int hashCode = ((((this.email.hashCode() * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31
            + this.password.hashCode()) * 31 + this.mobileNumber.hashCode()) * 31;
        // Each flag adds 1 when true, so two instances that differ only in isAdmin get hashes
        // exactly one apart.
        int i = (hashCode + (this.isEcUser ? 1 : 0)) * 31;
        return i + (this.isAdmin ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the fields in declaration order and returns false at the first mismatch; the
        // booleans are compared directly. The same fields feed hashCode, so equal instances hash
        // alike.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        UserData userData = (UserData) obj;
        if (!Intrinsics.a(this.email, userData.email)) {
            return false;
        }
        if (!Intrinsics.a(this.firstName, userData.firstName)) {
            return false;
        }
        if (!Intrinsics.a(this.lastName, userData.lastName)) {
            return false;
        }
        if (!Intrinsics.a(this.password, userData.password)) {
            return false;
        }
        if (!Intrinsics.a(this.mobileNumber, userData.mobileNumber)) {
            return false;
        }
        if (this.isEcUser != userData.isEcUser) {
            return false;
        }
        return this.isAdmin == userData.isAdmin;
    }

}
