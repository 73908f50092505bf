/*
 * Runs as a chain of modal Swing dialogs. main shows a notice, asks which form the user has, and
 * hands off to one of three static methods. Each of those methods reads the body weight in pounds
 * and shows four dosage bands. Every band is a fixed per-pound coefficient times the weight; syrup
 * and pills then divide by the milligrams per unit the user enters, to express the band in units.
 * The methods share no state, and each builds its own icon. Input that cannot be parsed, or a
 * cancelled prompt, is not caught, so parseDouble throws and ends the run.
 */
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class DXMCalc
{
    public static void main(String[] unused)
    {
		// The path is resolved against the working directory; a missing file gives an empty icon
		// rather than an exception.
		Icon DXM = new ImageIcon("src/img/dxm.png");
        JOptionPane.showMessageDialog(null,
			"The autor of this application holds no\n" +
			"responsibility whatsoever for any of your\n" +
			"actions. By using any information found in\n" +
			"this program you take on all responsibility\n" +
			"for any of your actions.\n\n" +
			"For more informations on DXM, visit:\n" +
			"http://www.erowid.org/chemicals/dxm/",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        // With null selection values the dialog shows a free text field and returns the typed
        // string, or null on cancel.
        String type = (String)JOptionPane.showInputDialog(null,
			"Under what form is your DXM? (syrup/pills/freebase)",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM,
			null,
			null
		);
        // Calling equals on the literal sends a null from a cancelled dialog to the error branch
        // instead of throwing. Matching is exact and case-sensitive, so "Syrup" or " syrup" also
        // lands there.
        if ("syrup".equals(type))
		{
            syrup();
        }
        else if ("pills".equals(type))
		{
            pills();
        }
        else if ("freebase".equals(type))
		{
            freebase();
        }
		else
		{
			JOptionPane.showMessageDialog(null,
				"You just screwed up big time, try again!",
				"DXM dosage calculator",
				JOptionPane.ERROR_MESSAGE,
				DXM
			);
		}
	}

    public static void syrup()
    {
        // Loads a different image path from the icon used in main.
        Icon DXM = new ImageIcon("src/dxm.gif");
        // Cancelling returns null, which makes parseDouble throw NullPointerException; text such
        // as "abc" throws NumberFormatException. Neither is caught.
        double weight = Double.parseDouble((String)JOptionPane.showInputDialog(null,
			"How much do you weight? (in Lbs)",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM,
			null,
			null
		));
        // Used as the divisor in every band below: an entry of 0 yields Infinity, or NaN when
        // weight is also 0, and a negative entry yields negative counts.
        double HBrDXM = Double.parseDouble((String)JOptionPane.showInputDialog(null,
			"How many Mg of DXM HBr per tablespoon of \nare there in your cough syrup?",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM,
			null,
			null
		));
        // The coefficients are milligrams per pound, so coefficient times weight gives milligrams,
        // and dividing by milligrams per tablespoon gives tablespoons. Values are concatenated
        // unrounded, with all their double digits.
        JOptionPane.showMessageDialog(null,
			"To achieve a first plateau trip, take between \n" + 
			1.5 * weight / HBrDXM + " and " + 
			2.5 * weight / HBrDXM + " tablespoons. For optimal results, take \n" +
			2.7 * weight / HBrDXM + " tablespoons.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        // Each dialog blocks until dismissed, so the four bands appear one after another in rising
        // order.
        JOptionPane.showMessageDialog(null,
			"To achieve a second plateau trip, take between \n" + 
			2.5 * weight / HBrDXM + " and " + 
			7.5 * weight / HBrDXM + " tablespoons. For optimal results, take \n" +
			6.4 * weight / HBrDXM + " tablespoons.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a third plateau trip, take between \n" + 
			7.5 * weight / HBrDXM + " and " + 
			15.0 * weight / HBrDXM + " tablespoons. For optimal results, take \n" +
			9.4 * weight / HBrDXM + " tablespoons.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a fourth plateau trip, take \n" + 
			15.0 * weight / HBrDXM + " or more tablespoons. For optimal results, take \n" +
			18.0 * weight / HBrDXM + " tablespoons.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
    }

    public static void pills()
	{
		Icon DXM = new ImageIcon("src/dxm.gif");
        double weight = Double.parseDouble((String)JOptionPane.showInputDialog(null,
			"How much do you weight? (in Lbs)",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM,
			null,
			null
		));
        // Follows the same parsing rules as the weight prompt and serves as the divisor for every
        // band below.
        double HBrDXM = Double.parseDouble((String)JOptionPane.showInputDialog(null,
			"How many Mg of Dextromethorphan Hydrobromide\n" +
			" per pill?",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM,
			null,
			null
		));
        JOptionPane.showMessageDialog(null,
			"To achieve a first plateau trip, take between \n" +
			1.5 * weight / HBrDXM + " and " +
			2.5 * weight / HBrDXM + " pills." + 
			" For optimal results, take \n" +
			2.7 * weight / HBrDXM + " pills."
			, "DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a second plateau trip, take between \n" +
			2.5 * weight / HBrDXM + " and " +
			7.5 * weight / HBrDXM + " pills." + 
			" For optimal results, take \n" +
			6.4 * weight / HBrDXM + " pills.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        // Passes only parent and message, so this dialog shows the default title and information
        // icon instead of the custom ones.
        JOptionPane.showMessageDialog(null,
			"To achieve a third plateau trip, take between \n" +
			7.5 * weight / HBrDXM + " and "+
			15.0 * weight / HBrDXM + " pills. " + 
			"For optimal results, take \n" +
			9.4 * weight / HBrDXM + " pills."
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a fourth plateau trip, take \n" +
			15.0 * weight / HBrDXM + " or more pills. For optimal results, take \n" +
			18.0 * weight / HBrDXM + " pills.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
    }

    public static void freebase()
	{
		Icon DXM = new ImageIcon("src/dxm.gif");
        // Only weight is asked here, because the results stay in milligrams.
        double weight = Double.parseDouble((String)JOptionPane.showInputDialog(null,
			"How much do you weight? (in Lbs)",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM,
			null,
			null
		));
        // There is no divisor: coefficient times weight is shown directly as milligrams.
        JOptionPane.showMessageDialog(null,
			"To achieve a first plateau trip, take between \n" +
			1.5 * weight + " and " +
			2.5 * weight + " Milligrams. For optimal results, take \n" +
			2.7 * weight + " Milligrams.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a second plateau trip, take between \n" +
			2.5 * weight + " and " +
			7.5 * weight + " Milligrams. For optimal results, take \n" +
			6.4 * weight + " Milligrams.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a third plateau trip, take between \n" +
			7.5 * weight + " and " +
			15.0 * weight + " Milligrams. For optimal results, take \n" +
			9.4 * weight + " Milligrams.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
        JOptionPane.showMessageDialog(null,
			"To achieve a fourth plateau trip, take \n" +
			15.0 * weight + " or more Milligrams. For optimal results, take \n" +
			18.0 * weight + " Milligrams.",
			"DXM dosage calculator",
			JOptionPane.ERROR_MESSAGE,
			DXM
		);
    }
    
}
