/*
 * Serves the app's bundled script files to the Kroll asset helper by path, all taken from one
 * shared byte table. A fixed map ties each script path to an offset and length in that table.
 * readAsset looks the path up, hands that slice to a decoding routine found by reflection at run
 * time, and turns the returned bytes into a String. Both static fields are built once when the
 * class loads and are only read afterwards.
 */
package com.telviro.coach.footy;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{

	/**
	 * A slice of assetsBytes, given as a start offset and a byte count; readAsset passes both
	 * values unchanged to the decoder.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Encoding through ISO-8859-1 turns each char from 0 to 255 into exactly one byte, so char
	 * positions in the string from initAssetsBytes line up with byte positions here; the Range
	 * offsets rely on that.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * initAssets does not read assetsBytes, so the order of these two static declarations does not
	 * change either value.
	 */
	private static final Map<String, Range> assets = initAssets();

	/**
	 * Builds the path-to-range table. The ranges are laid end to end in the listed order: each
	 * offset is the previous offset plus its length. For example, PushNotification.js covers 0 to
	 * 736 and PI005.js starts at 736. Adding or resizing an entry means shifting every later
	 * offset and the table length in initAssetsBytes to match.
	 */
	private static Map<String, Range> initAssets()
	{
		Map<String, Range> map = new HashMap<String, Range>();
				// Keys are matched by exact string equality in HashMap.get, so a caller must pass
				// the path in exactly this form, with no leading slash or other normalization.
				map.put("app/controllers/PushNotification.js", new Range(0, 736));
		map.put("app/views/PI005.js", new Range(736, 5056));
		map.put("app/views/PF020.js", new Range(5792, 4896));
		map.put("app/views/PR056.js", new Range(10688, 7280));
		map.put("app/views/PR025.js", new Range(17968, 6912));
		map.put("app/views/PP055.js", new Range(24880, 3440));
		map.put("app/views/elements/Header.js", new Range(28320, 5776));
		map.put("app/views/PT018.js", new Range(34096, 4960));
		map.put("lib/Joli/joli.api.js", new Range(39056, 4160));
		map.put("lib/Underscore/underscore.min.js", new Range(43216, 12384));
		map.put("app/views/PD029_SC0028.js", new Range(55600, 4800));
		map.put("app/views/PP047.js", new Range(60400, 3616));
		map.put("lib/Como/Models.js", new Range(64016, 320));
		map.put("app/controllers/TradingBlock.js", new Range(64336, 896));
		map.put("app/views/PP012.js", new Range(65232, 14720));
		map.put("app/views/PP064.js", new Range(79952, 4032));
		map.put("app/controllers/Team.js", new Range(83984, 4640));
		map.put("app/views/PP011_SC0011.js", new Range(88624, 7040));
		map.put("app/controllers/StarRecruit.js", new Range(95664, 464));
		map.put("app/controllers/Trophy.js", new Range(96128, 1072));
		map.put("app/controllers/Play.js", new Range(97200, 5152));
		map.put("lib/Como/UIConfig.js", new Range(102352, 1120));
		map.put("app/controllers/Draft.js", new Range(103472, 1824));
		map.put("app/views/PP042.js", new Range(105296, 7376));
		map.put("app/views/PR027.js", new Range(112672, 5584));
		map.put("app/views/LoadingWindow.js", new Range(118256, 1008));
		map.put("app/views/PP049.js", new Range(119264, 3648));
		map.put("gcm.js", new Range(122912, 1104));
		map.put("lib/Como/Core.js", new Range(124016, 2240));
		map.put("app/views/PSV062.js", new Range(126256, 11456));
		map.put("app/views/PI001.js", new Range(137712, 1888));
		map.put("app/views/PD030.js", new Range(139600, 3120));
		map.put("app/views/PD032.js", new Range(142720, 5040));
		map.put("app/views/PR021.js", new Range(147760, 6048));
		map.put("app/controllers/Facebook.js", new Range(153808, 2784));
		map.put("app/views/PR057.js", new Range(156592, 4976));
		map.put("app/views/elements/Position.js", new Range(161568, 304));
		map.put("app/views/PP051_SC0076.js", new Range(161872, 1168));
		map.put("app/views/PP011_SC0060.js", new Range(163040, 3376));
		map.put("app/views/PP048.js", new Range(166416, 3520));
		map.put("app/views/PT060.js", new Range(169936, 3216));
		map.put("app/controllers/Player.js", new Range(173152, 944));
		map.put("app/views/PP054_SC0049.js", new Range(174096, 6224));
		map.put("lib/whet.extend.js", new Range(180320, 960));
		map.put("app/views/PI064.js", new Range(181280, 1056));
		map.put("app/controllers/C.js", new Range(182336, 10320));
		map.put("app/views/MainWindow.js", new Range(192656, 3312));
		map.put("app/controllers/Coach.js", new Range(195968, 864));
		map.put("app/views/PPL010.js", new Range(196832, 5504));
		map.put("app/controllers/PaymentAndroid.js", new Range(202336, 1184));
		map.put("app/views/PD029_SC0069.js", new Range(203520, 1808));
		map.put("app/views/PP046.js", new Range(205328, 11312));
		map.put("app/views/PS034.js", new Range(216640, 5760));
		map.put("app/controllers/Club.js", new Range(222400, 432));
		map.put("app/views/PP052.js", new Range(222832, 3088));
		map.put("app/views/PR024.js", new Range(225920, 9760));
		map.put("app/views/PH037_SC0036.js", new Range(235680, 1904));
		map.put("app/controllers/Session.js", new Range(237584, 1536));
		map.put("app/views/PP050.js", new Range(239120, 2944));
		map.put("app/views/PP016.js", new Range(242064, 7216));
		map.put("app/views/PF059.js", new Range(249280, 4352));
		map.put("app/views/elements/TabbedBar.js", new Range(253632, 1472));
		map.put("lib/Joli/joli.js", new Range(255104, 10688));
		map.put("app/views/PH037_SC0065.js", new Range(265792, 2160));
		map.put("app/controllers/Premiership.js", new Range(267952, 3728));
		map.put("app/controllers/Survey.js", new Range(271680, 1024));
		map.put("lib/rate.js", new Range(272704, 3200));
		map.put("app/views/elements/Accordion.js", new Range(275904, 1952));
		map.put("app/views/elements/Team.js", new Range(277856, 3440));
		map.put("app/controllers/PaymentIOS.js", new Range(281296, 624));
		map.put("app/controllers/Auth.js", new Range(281920, 2704));
		map.put("app/views/PR023.js", new Range(284624, 5248));
		map.put("app/views/elements/PlayerPerPage.js", new Range(289872, 2960));
		map.put("lib/Como/UIShortcut.js", new Range(292832, 1568));
		map.put("app/views/PR028.js", new Range(294400, 2656));
		map.put("app/config/app.js", new Range(297056, 128));
		map.put("app/views/PD031.js", new Range(297184, 5152));
		map.put("app/controllers/User.js", new Range(302336, 640));
		map.put("app/controllers/Shop.js", new Range(302976, 1536));
		map.put("app/views/PP045.js", new Range(304512, 3536));
		map.put("app/views/PP054_SC0058.js", new Range(308048, 1184));
		map.put("app.js", new Range(309232, 2400));
		map.put("app/views/PP009.js", new Range(311632, 7136));
		map.put("app/views/elements/Player.js", new Range(318768, 1040));
		map.put("gcm_activity.js", new Range(319808, 432));
		map.put("app/views/PP014.js", new Range(320240, 8128));
		map.put("app/views/PR026.js", new Range(328368, 4016));
		map.put("app/views/PSV063.js", new Range(332384, 2144));
		map.put("app/views/PF019.js", new Range(334528, 2928));
		map.put("app/views/elements/Footer.js", new Range(337456, 3296));
		map.put("app/views/PSV061.js", new Range(340752, 3408));
		map.put("lib/Como/Utils.js", new Range(344160, 3120));
		map.put("app/views/elements/Helper.js", new Range(347280, 4896));
		map.put("app/views/PD033.js", new Range(352176, 4160));
		map.put("app/views/PP011_SC0061.js", new Range(356336, 4144));
		map.put("lib/flurry.js", new Range(360480, 784));
		map.put("app/controllers/Standings.js", new Range(361264, 368));
		map.put("app/views/PI003.js", new Range(361632, 400));
		map.put("app/views/PA041.js", new Range(362032, 2528));
		map.put("app/controllers/Version.js", new Range(364560, 800));
		map.put("app/views/PH035.js", new Range(365360, 4288));
		map.put("app/config/ui.js", new Range(369648, 80));
		map.put("app/views/PP043.js", new Range(369728, 8288));
		map.put("app/views/PI004.js", new Range(378016, 512));
		map.put("app/views/elements/PP/PremiershipTeams.js", new Range(378528, 4192));
		map.put("app/controllers/Friends.js", new Range(382720, 1808));
		map.put("app/views/PD029_SC0070.js", new Range(384528, 3984));
		map.put("app/views/elements/PP/ScoreBoard.js", new Range(388512, 1216));
		map.put("app/views/elements/DraftRoomBanner.js", new Range(389728, 1808));
		map.put("app/views/PP011_SC0062.js", new Range(391536, 4896));
		map.put("app/views/PH006.js", new Range(396432, 1456));
		map.put("app/views/PI002.js", new Range(397888, 688));
		map.put("app/views/elements/Menu.js", new Range(398576, 2064));
		map.put("app/views/elements/UserTeam.js", new Range(400640, 2896));
		map.put("app/views/PSH040_SC0039.js", new Range(403536, 2736));
		map.put("app/views/PP053.js", new Range(406272, 2448));
		map.put("app/views/PP015.js", new Range(408720, 4512));
		map.put("app/views/PP017.js", new Range(413232, 3344));
		map.put("app/views/PR022.js", new Range(416576, 6160));
		map.put("app/views/PP051_SC0067.js", new Range(422736, 5152));
		map.put("app/views/PP051_SC0055.js", new Range(427888, 1520));
		map.put("app/views/PP008.js", new Range(429408, 3008));
		map.put("app/views/elements/PositionRatings.js", new Range(432416, 800));
		map.put("app/controllers/Help.js", new Range(433216, 336));
		map.put("app/views/PP044.js", new Range(433552, 4944));
		map.put("app/views/PSH038.js", new Range(438496, 9008));
		map.put("app/controllers/FreeAgents.js", new Range(447504, 448));
		map.put("app/views/PSH040_SC0068.js", new Range(447952, 2848));
		// The last range, 450800 plus 448, ends at 451248, which is the length of the string from
		// initAssetsBytes.
		map.put("app/controllers/Level.js", new Range(450800, 448));
		// Wrapping the map makes it read-only, so no code holding this reference can add, replace
		// or drop an entry after class load.
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Titanium's build makes this table from the app's scripts, encrypted; it is not in this source.
	 * This placeholder is zero-filled, as long as the ranges above need.
	 */
	private static String initAssetsBytes()
	{
		// The length, 451248, equals the end of the last range, so every offset plus length in the
		// map stays inside assetsBytes.
		return new String(new char[451248]);
	}

	/**
	 * Returns null for a path that is not in the table, and an empty string when decoding fails,
	 * so a caller can tell an unknown asset from a failed read.
	 */
	@Override
	public String readAsset(String path)
	{
		// A path that is not in the map gives a null range here, and readAsset returns null
		// without calling the decoder.
		final Range range = assets.get(path);
		// The String constructor decodes the returned bytes with the platform default charset.
		return range != null ? new String(filterDataInRange(assetsBytes, range.offset, range.length)) : null;
	}

	// Decodes the given range through TiVerify, looked up by reflection.
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// Holds either the decoder's output or the empty fallback array, so the method always
		// returns a non-null array.
		byte[] result;
		try {
			// Looking the class up by name at run time means this file needs no compile-time
			// dependency on it; the lookup is repeated on every call.
			Class<?> tiverify = Class.forName("org.appcelerator.titanium.TiVerify");
			// The parameter types byte[], int and int must match the target method exactly, or
			// getMethod throws NoSuchMethodException and the fallback below is used.
			java.lang.reflect.Method filterDataInRange = tiverify.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// The offset and length come straight from the Range, and the result is cast to
			// byte[]; a ClassCastException here is caught by the handler below.
			result = (byte[])filterDataInRange.invoke(tiverify, data, offset, length);
		}
		catch (Exception e) {
			// The failure is logged with its stack trace under the class name, since readAsset
			// itself only returns an empty string.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// An empty array makes readAsset return an empty string, not null, for a path that
			// exists in the table.
			result = new byte[0];
		}
		return result;
	}
}
