/*
 * Configures the application at startup: after the base class setup, only the main process sets
 * the home screen URL, turns on the used-libraries list in settings, adds an Octo front end and
 * configures the account.
 */
package com.prirono.axel.fuugo.aoneblue;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.SettingsActivity;
import fi.eldelin.fuugo.octo.frontend.OctoFrontEnd;

public class BigSkyApplication extends BaseApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		if (!isMainProcess())
			return;

		setHomeScreenUrl("http://content.example/v3/channel/homescreen.xml");
		SettingsActivity.enableUsedLibrariesList();
		addFrontEnd( new OctoFrontEnd() );
		configureAccount();
	}


}
