/*
 * Holds the app's custom permission name as a string constant.
 */
package velrerel.app.laoqianbao;

public final class Manifest {

	public static final class permission {

		public static final String laoqianbao = "getui.permission.GetuiService.velrerel.app.laoqianbao";
	}
}
