package com.experitest.client;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.io.TemporaryFilesystem;

/**
 * Stand-in for the SeeTest automation client (com.experitest.client.Client), whose agent drives
 * mobile devices and which no public registry serves. It holds only the members the runtime steps
 * and the generated Main call. Element calls act on a page in a headless chromium driven through
 * Selenium's ChromeDriver: the zones "WEB" and "NATIVE" both address that page (the browser is the
 * only screen here), and locators "xpath=", "id=", "name=", "css=", "class=", "tag=" and "text="
 * become Selenium locators; a locator without a known prefix is an XPath. Device calls keep a small
 * state or do nothing visible, as each says. System properties webdriver.chrome.driver and
 * chromium.binary override /usr/bin/chromedriver and /usr/bin/chromium.
 */
public class Client {

	private WebDriver driver;
	private int dragStartDelay;
	/** Applications launched, and installed, on the pretend device. */
	private final Set<String> running = new HashSet<String>(), installed = new HashSet<String>();
	/** Kept only: nothing here reads a repository folder or shows a title. */
	String projectBaseDirectory, applicationTitle;

	/** No agent is reached at host:port; the browser starts with the first call that needs it. */
	public Client(String host, int port, boolean useSessionID) {
	}

	private WebDriver driver() {
		if (driver == null) {
			System.setProperty("webdriver.chrome.driver", System.getProperty("webdriver.chrome.driver", "/usr/bin/chromedriver"));
			ChromeOptions options = new ChromeOptions();
			options.setBinary(System.getProperty("chromium.binary", "/usr/bin/chromium"));
			File profile = TemporaryFilesystem.getDefaultTmpFS().createTempDir("client", "profile");
			options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
					"--disable-background-networking", "--no-first-run", "--user-data-dir=" + profile);
			driver = new ChromeDriver(options);
		}
		return driver;
	}

	/** Maps a locator as the steps write it ("xpath=//a", "id=name", "text=Red", ...) to a Selenium locator. */
	static By by(String element) {
		int eq = element.indexOf('=');
		String value = element.substring(eq + 1);
		switch (eq > 0 ? element.substring(0, eq) : "") {
		case "xpath": return By.xpath(value);
		case "id": return By.id(value);
		case "name": return By.name(value);
		case "css": return By.cssSelector(value);
		case "class": return By.className(value);
		case "tag": return By.tagName(value);
		case "text": return By.xpath(".//*[normalize-space(text())=" + (value.contains("'") ? "\"" + value + "\"" : "'" + value + "'") + "]");
		default: return By.xpath(element);
		}
	}

	private List<WebElement> all(String zone, String element) {
		return driver().findElements(by(element));
	}

	private WebElement find(String zone, String element, int index) {
		List<WebElement> found = all(zone, element);
		if (index >= found.size()) {
			throw new NoSuchElementException(element + " (index " + index + ") not found in zone " + zone);
		}
		return found.get(index);
	}

	private static void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private Object script(String script, Object... args) {
		return ((JavascriptExecutor) driver()).executeScript(script, args);
	}

	public boolean waitForElement(String zone, String element, int index, int timeout) {
		long end = System.currentTimeMillis() + timeout;
		while (!isElementFound(zone, element, index)) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			pause(200);
		}
		return true;
	}

	public boolean isElementFound(String zone, String element, int index) {
		return all(zone, element).size() > index;
	}

	public int getElementCount(String zone, String element) {
		return all(zone, element).size();
	}

	public void click(String zone, String element, int index, int clickCount) {
		WebElement found = find(zone, element, index);
		for (int i = 0; i < clickCount; i++) {
			found.click();
		}
	}

	public void elementSendText(String zone, String element, int index, String text) {
		WebElement found = find(zone, element, index);
		found.clear();
		found.sendKeys(text);
	}

	public String elementGetText(String zone, String element, int index) {
		return find(zone, element, index).getText();
	}

	/** "text", "checked", "enabled", "backColor" and "textColor" are read as such; any other property is the attribute of that name. */
	public String elementGetProperty(String zone, String element, int index, String property) {
		WebElement found = find(zone, element, index);
		switch (property) {
		case "text": return found.getText();
		case "checked": return String.valueOf(found.isSelected());
		case "enabled": return String.valueOf(found.isEnabled());
		case "backColor": return found.getCssValue("background-color");
		case "textColor": return found.getCssValue("color");
		default: return found.getAttribute(property);
		}
	}

	/** Selects the item matching elementLocator at index inside the list, clicking it if asked. */
	public void elementListSelect(String listLocator, String elementLocator, int index, boolean click) {
		List<WebElement> items = find("WEB", listLocator, 0).findElements(by(elementLocator));
		if (index >= items.size()) {
			throw new NoSuchElementException(elementLocator + " (index " + index + ") not found in list " + listLocator);
		}
		if (click) {
			items.get(index).click();
		}
	}

	/** The texts of the elements whose centre lies in the width x height area beside the element in direction (Up, Down, Left, Right), tab-separated. */
	public String getTextIn(String zone, String element, int index, String textZone, String direction, int width, int height) {
		return (String) script("var r=arguments[0].getBoundingClientRect(),d=arguments[1].toLowerCase(),w=arguments[2],h=arguments[3];"
				+ "var x=d=='left'?r.left-w:d=='right'?r.right:r.left,y=d=='up'?r.top-h:d=='down'?r.bottom:r.top,out=[];"
				+ "document.querySelectorAll('body *').forEach(function(e){var b=e.getBoundingClientRect(),cx=b.left+b.width/2,cy=b.top+b.height/2;"
				+ "if(!e.children.length&&e.innerText&&cx>=x&&cx<=x+w&&cy>=y&&cy<=y+h)out.push(e.innerText.trim());});return out.join('\\t');",
				find(zone, element, index), direction, width, height);
	}

	public void setDragStartDelay(int ms) {
		dragStartDelay = ms;
	}

	public void drag(String zone, String element, int index, int xOffset, int yOffset) {
		new Actions(driver()).clickAndHold(find(zone, element, index)).perform();
		pause(dragStartDelay);
		new Actions(driver()).moveByOffset(xOffset, yOffset).release().perform();
	}

	public void dragDrop(String zone, String dragElement, int dragIndex, String dropElement, int dropIndex) {
		WebElement drop = find(zone, dropElement, dropIndex);
		new Actions(driver()).clickAndHold(find(zone, dragElement, dragIndex)).perform();
		pause(dragStartDelay);
		new Actions(driver()).moveToElement(drop).release().perform();
	}

	/** A swipe up moves the content up, that is scrolls down by offset pixels; the swipe time is not kept. */
	private static int[] scrollBy(String direction, int offset) {
		String d = direction.toLowerCase();
		return new int[] { d.equals("left") ? offset : d.equals("right") ? -offset : 0, d.equals("up") ? offset : d.equals("down") ? -offset : 0 };
	}

	public void swipe(String direction, int offset, int time) {
		int[] by = scrollBy(direction, offset);
		script("window.scrollBy(arguments[0],arguments[1]);", by[0], by[1]);
	}

	/** Scrolls the element if it can scroll, else the page. */
	public void elementSwipe(String zone, String element, int index, String direction, int offset, int time) {
		int[] by = scrollBy(direction, offset);
		script("var e=arguments[0];(e.scrollHeight>e.clientHeight||e.scrollWidth>e.clientWidth?e:window).scrollBy(arguments[1],arguments[2]);",
				find(zone, element, index), by[0], by[1]);
	}

	/** Swipes the screen until the element is shown within the window. */
	public boolean swipeWhileNotFound(String direction, int offset, int swipeTime, String elementFindZone, String elementToFind,
			int elementToFindIndex, int delay, int rounds, boolean click) {
		for (int round = 0;; round++) {
			List<WebElement> found = all(elementFindZone, elementToFind);
			if (found.size() > elementToFindIndex && found.get(elementToFindIndex).isDisplayed() && Boolean.TRUE.equals(script(
					"var r=arguments[0].getBoundingClientRect();return r.bottom>0&&r.right>0&&r.top<innerHeight&&r.left<innerWidth;",
					found.get(elementToFindIndex)))) {
				if (click) {
					found.get(elementToFindIndex).click();
				}
				return true;
			}
			if (round >= rounds) {
				return false;
			}
			swipe(direction, offset, swipeTime);
			pause(delay);
		}
	}

	/** Runs the script in the page and returns its variable result as text (null if it sets none); every web view is the page. */
	public String hybridRunJavascript(String webViewLocator, int index, String script) {
		return (String) script(script + "\n;return typeof result == 'undefined' || result == null ? null : String(result);");
	}

	public void hybridWaitForPageLoad(int timeout) {
		long end = System.currentTimeMillis() + timeout;
		while (!"complete".equals(script("return document.readyState;"))) {
			if (System.currentTimeMillis() > end) {
				throw new RuntimeException("Page did not load within " + timeout + " ms");
			}
			pause(200);
		}
	}

	/** Clears the page's cookies; there is no cache to clear. */
	public void hybridClearCache(boolean clearCookies, boolean clearCache) {
		if (clearCookies) {
			driver().manage().deleteAllCookies();
		}
	}

	/** A URL opens in the browser, a browser name ("chrome:", "http://") opens the browser, anything else counts as an application now running. */
	public void launch(String activityURL, boolean instrument, boolean stopIfRunning) {
		if (activityURL.matches("\\w+://.+")) {
			driver().get(activityURL);
		} else if (activityURL.endsWith(":") || activityURL.endsWith("://")) {
			driver();
		} else {
			running.add(activityURL);
		}
	}

	/** Screenshot of the page into a new file; returns its path. */
	public String capture(String line) {
		return ((TakesScreenshot) driver()).getScreenshotAs(OutputType.FILE).getAbsolutePath();
	}

	public void sleep(int time) {
		pause(time);
	}

	/** Device keys ({HOME}, {F2}, {LANDSCAPE}, ...) have no effect on the page: nothing happens. */
	public void sendText(String text) {
	}

	/** No on-screen keyboard here: nothing happens. */
	public void closeKeyboard() {
	}

	/** No device shell here: nothing runs, the output is empty. */
	public String run(String command) {
		return "";
	}

	/** Records the application (the file's name without extension) as installed if the file exists. */
	public boolean install(String path, boolean instrument, boolean keepData) {
		File file = new File(path);
		if (!file.isFile()) {
			return false;
		}
		installed.add(file.getName().replaceFirst("\\.[^.]*$", ""));
		return true;
	}

	public boolean uninstall(String application) {
		return installed.remove(application);
	}

	public boolean applicationClose(String packageName) {
		return running.remove(packageName);
	}

	/** No application data is kept: nothing happens. */
	public void applicationClearData(String packageName) {
	}

	public void setProjectBaseDirectory(String projectBaseDirectory) {
		this.projectBaseDirectory = projectBaseDirectory;
	}

	public void setApplicationTitle(String applicationTitle) {
		this.applicationTitle = applicationTitle;
	}

	/** Closes the browser. */
	public void releaseDevice(String deviceName, boolean releaseAgent, boolean removeFromDeviceList, boolean releaseFromCloud) {
		if (driver != null) {
			driver.quit();
			driver = null;
		}
	}
}
