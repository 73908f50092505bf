import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import org.junit.Test;

/**
 * Runs DXMCalc.main as a user would: each dialog is answered by typing into its text field and
 * pressing OK (Cancel for a null answer), and its title and text are recorded as "title: text".
 */
public class DXMCalcTest
{
	private static final String TITLE = "DXM dosage calculator: ";

	private List<String> shown;

	private int answered;

	private Throwable thrown;

	@Test
	public void syrupDividesByMgPerTablespoon() throws Exception
	{
		assertPlateaus("15.0 25.0 27.0 25.0 75.0 64.0 75.0 150.0 94.0 150.0 180.0", "180.0 tablespoons.", "syrup", "100", "10");
	}

	@Test
	public void pillsDivideByMgPerPill() throws Exception
	{
		assertPlateaus("7.5 12.5 13.5 12.5 37.5 32.0 37.5 75.0 47.0 75.0 90.0", "90.0 pills.", "pills", "150", "30");
	}

	@Test
	public void freebaseGivesMilligramsFromWeightAlone() throws Exception
	{
		assertPlateaus("150.0 250.0 270.0 250.0 750.0 640.0 750.0 1500.0 940.0 1500.0 1800.0", "1800.0 Milligrams.", "freebase", "100");
	}

	@Test
	public void otherFormAnswerOrCancelShowsTheErrorOnly() throws Exception
	{
		for (String form : new String[] {"Syrup", null})
		{
			run(form);
			assertNull(thrown);
			assertEquals(3, shown.size());
			assertTrue(shown.get(0).startsWith(TITLE + "The autor of this application"));
			assertEquals(TITLE + "Under what form is your DXM? (syrup/pills/freebase)", shown.get(1));
			assertEquals(TITLE + "You just screwed up big time, try again!", shown.get(2));
		}
	}

	@Test
	public void weightThatIsNotANumberEndsTheProgram() throws Exception
	{
		run("syrup", "heavy");
		assertTrue(thrown instanceof NumberFormatException);
		assertEquals(3, shown.size());
	}

	/** Runs the program until it ends, giving the answers in turn to its input dialogs. */
	private void run(String... answers) throws Exception
	{
		shown = new ArrayList<>();
		answered = 0;
		Thread program = new Thread(() ->
		{
			try
			{
				DXMCalc.main(new String[0]);
			}
			catch (Throwable e)
			{
				thrown = e;
			}
		});
		program.start();
		long deadline = System.currentTimeMillis() + 20000;
		while (program.isAlive())
		{
			assertTrue("the program stopped answering", System.currentTimeMillis() < deadline);
			JDialog dialog = showing();
			if (dialog != null)
			{
				SwingUtilities.invokeAndWait(() -> answer(dialog, answers));
				while (dialog.isShowing())
				{
					Thread.sleep(20);
				}
			}
			Thread.sleep(20);
		}
	}

	/** Records the dialog, types the next answer into its text field if it has one, and presses OK. */
	private void answer(JDialog dialog, String[] answers)
	{
		List<Component> parts = new ArrayList<>();
		collect(dialog.getContentPane(), parts);
		String button = UIManager.getString("OptionPane.okButtonText");
		for (Component part : parts)
		{
			if (part instanceof JOptionPane)
			{
				shown.add(dialog.getTitle() + ": " + ((JOptionPane)part).getMessage());
			}
			else if (part instanceof JTextField)
			{
				String typed = answers[answered++];
				if (typed == null)
				{
					button = UIManager.getString("OptionPane.cancelButtonText");
				}
				else
				{
					((JTextField)part).setText(typed);
				}
			}
		}
		for (Component part : parts)
		{
			if (part instanceof JButton && button.equals(((JButton)part).getText()))
			{
				((JButton)part).doClick();
			}
		}
	}

	/**
	 * Runs a form to its end and checks the numbers in its four plateau dialogs, which follow the
	 * disclaimer and one question per answer, and how the last of them ends.
	 */
	private void assertPlateaus(String figures, String end, String... answers) throws Exception
	{
		run(answers);
		assertNull(thrown);
		assertEquals(answers.length + 5, shown.size());
		String plateaus = String.join(" ", shown.subList(answers.length + 1, shown.size()));
		assertEquals(figures, Pattern.compile("\\d+\\.\\d+").matcher(plateaus).results().map(MatchResult::group).collect(Collectors.joining(" ")));
		assertTrue(plateaus.endsWith(end));
	}

	private static JDialog showing()
	{
		for (Window window : Window.getWindows())
		{
			if (window instanceof JDialog && window.isShowing())
			{
				return (JDialog)window;
			}
		}
		return null;
	}

	private static void collect(Container container, List<Component> into)
	{
		for (Component child : container.getComponents())
		{
			into.add(child);
			if (child instanceof Container)
			{
				collect((Container)child, into);
			}
		}
	}
}
