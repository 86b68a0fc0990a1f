/*
 * Declares an empty Login class with no fields or methods.
 */
package com.eldaria.quweiceshi.login;

public class Login {
}
