/*
 * Root launch activity; all of its behaviour comes from TiRootActivity.
 */
package com.telviro.coach.footy;

import org.appcelerator.titanium.TiRootActivity;

public final class FootyCoachActivity extends TiRootActivity
{
}
