/*
 * Holds one public string constant exposed as a developer key.
 */
package obsaro.com;

public class DeveloperKey {

    public static final String DEVELOPER_KEY = "YOUR_API_KEY";

}
