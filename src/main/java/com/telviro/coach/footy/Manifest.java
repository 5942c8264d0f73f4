/*
 * Holds the app's custom permission name as a string constant.
 */
package com.telviro.coach.footy;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "com.telviro.coach.footy.permission.C2D_MESSAGE";
    }
}
