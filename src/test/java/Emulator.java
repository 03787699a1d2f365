import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Starts a MIDlet of the suite in the headless emulator, as the README's run command does, and
 * hands it events through the emulator's display as the device does.
 */
class Emulator
{
    static final String SUITE = "target/classes/META-INF/MANIFEST.MF";

    static MIDlet start(String midlet, String suite, String... options) throws Exception
    {
        String[] args = new String[options.length + 5];
        System.arraycopy(options, 0, args, 0, options.length);
        System.arraycopy(new String[] { "--appclassloader", "system", midlet, "--propertiesjad", suite }, 0, args, options.length, 5);
        Headless.main(args);
        MIDlet m = MIDletBridge.getCurrentMIDlet();
        await(Displayable.class, () -> current(m));
        return m;
    }

    /** The display works on its own thread: waits up to 5 s for what to give a type. */
    static <T> T await(Class<T> type, Callable<?> what) throws Exception
    {
        for (int i = 0; i < 50 && !type.isInstance(what.call()); i++)
        {
            Thread.sleep(100);
        }
        return type.cast(what.call());
    }

    static <T> T awaitCurrent(MIDlet m, Class<T> type) throws Exception
    {
        return await(type, () -> current(m));
    }

    static <T> T awaitScreen(MIDlet m, Class<T> type) throws Exception
    {
        return await(type, () -> screen(m));
    }

    /** The suite's attributes with one value changed. */
    static String suiteWith(String name, String value) throws Exception
    {
        String suite = new String(Files.readAllBytes(Paths.get(SUITE))).replaceAll(name + ": .*", name + ": " + value);
        return Files.write(Files.createTempFile("suite", ".jad"), suite.getBytes()).toString();
    }

    /** Runs r on the display's thread, where the program's own calls run, and waits for it. */
    static void serially(MIDlet m, Runnable r) throws Exception
    {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(m).callSerially(() -> {
            r.run();
            done.countDown();
        });
        done.await(5, TimeUnit.SECONDS);
    }

    static DisplayAccess device(MIDlet m)
    {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    static Displayable current(MIDlet m)
    {
        return device(m).getCurrent();
    }

    /** The emulator shows its launcher once the MIDlet has ended. */
    static void awaitDestroyed() throws Exception
    {
        await(Launcher.class, MIDletBridge::getCurrentMIDlet);
    }

    static BaseScreen screen(MIDlet m) throws Exception
    {
        return (BaseScreen) field(current(m), ScreenCanvas.class, "currentScreen");
    }

    static Object field(Object o, Class<?> type, String name) throws Exception
    {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
