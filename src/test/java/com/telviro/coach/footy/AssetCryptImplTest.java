package com.telviro.coach.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application installs AssetCryptImpl as it starts, so scripts are read as the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void knownScriptGivesItsWholeRange()
	{
		assertEquals(2400, KrollAssetHelper.readAsset("app.js").length());
	}

	@Test
	public void unknownScriptGivesNull()
	{
		assertNull(KrollAssetHelper.readAsset("/app.js"));
	}
}
