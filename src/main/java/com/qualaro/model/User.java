/*
 * One static field holds the current user for the whole process. setCurrentUser replaces it, and
 * passing null clears it. Address fields start null.
 */
package com.qualaro.model;

/** The signed-in customer; null while nobody is signed in. */
public class User {
    private static User currentUser;

    public String id;
    public String email;
    public String name;
    public Address defaultAddress;

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
    }

    public static class Address {
        public String city;
        public String zipcode;
    }
}
