package belneFen;

/**
 * Countries offered on the Register and Edit Details forms: row i is {country name, calling code}.
 * The code goes in front of the mobile number.
 */
class ChoiceMenu
{
	static String[][] countries = {
		{"India", "+91"},
		{"Bangladesh", "+880"},
		{"Nepal", "+977"},
		{"Pakistan", "+92"},
		{"Sri Lanka", "+94"},
		{"United Arab Emirates", "+971"},
		{"United Kingdom", "+44"},
		{"United States", "+1"}
	};
}
