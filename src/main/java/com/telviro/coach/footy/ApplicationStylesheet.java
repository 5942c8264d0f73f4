/*
 * Application stylesheet that keeps TiStylesheet's behaviour unchanged and adds nothing.
 */
package com.telviro.coach.footy;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
