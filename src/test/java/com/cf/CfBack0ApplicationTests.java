/*
 * Checks the restaurant API endpoints against three fixed rows that are written with plain JDBC
 * before every test. The list and search tests compare the full set of returned names or ids, in
 * any order, so adding a row to the setup changes the expected result of every search case.
 */
package com.cf;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.NoSuchElementException;

import javax.transaction.Transactional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.util.NestedServletException;

/**
 * Runs the endpoints through the real controller and repository, on H2 in memory.
 * Each test works in a transaction that is rolled back at its end.
 */
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
@Transactional
class CfBack0ApplicationTests {

	@Autowired
	MockMvc mockMvc;

	@Autowired
	JdbcTemplate jdbcTemplate;

	@BeforeEach
	void insertarRestaurantes() {
		// Explicit ids, so that id 0 exists; save would let the database pick a new one.
		String sql = "INSERT INTO restaurante (id_restaurante, nombre, precio, puntuacion, porcentaje_gluten_free,"
				+ " tapas, cerveza, certificado_face, restaurante) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Values follow the column list: for Casa Pepe, price 2, score 4, 50 percent gluten free,
		// tapas yes, beer no, certified yes, restaurant yes.
		jdbcTemplate.update(sql, 0, "Casa Pepe", 2, 4, 50, true, false, true, true);
		jdbcTemplate.update(sql, 1, "La Tasca", 1, 3, 100, true, true, false, false);
		jdbcTemplate.update(sql, 2, "Pepe Burger", 3, 5, 20, false, true, true, true);
	}

	@Test
	void allDevuelveTodasLasFilas() throws Exception {
		mockMvc.perform(get("/api/all"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$[*].nombre", containsInAnyOrder("Casa Pepe", "La Tasca", "Pepe Burger")));
	}

	@Test
	void oneDevuelveElId0() throws Exception {
		mockMvc.perform(get("/api/one"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.id_restaurante").value(0))
				.andExpect(jsonPath("$.nombre").value("Casa Pepe"));
	}

	@Test
	void oneSinId0Falla() {
		jdbcTemplate.update("DELETE FROM restaurante WHERE id_restaurante = ?", 0);
		// MockMvc rethrows an exception the controller leaves unhandled, wrapped in
		// NestedServletException, so the cause is what shows that the row was missing.
		NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(get("/api/one")));
		assertTrue(e.getCause() instanceof NoSuchElementException);
	}

	@Test
	void searchCumpleTodosLosFiltros() throws Exception {
		buscar("", 0, 1, 2);
		// Filters combine with AND: the name matches rows 0 and 2, both are certified and
		// restaurants, but only row 0 has tapas.
		buscar("nombre=pepe&certificado_face=true&restaurante=true&tapas=true", 0);
	}

	@Test
	void searchReglasDeComparacion() throws Exception {
		// With this data, the name matches regardless of case and not only at its start, price
		// keeps rows at or below 2, score keeps rows at or above 4, and gluten free keeps only
		// rows strictly above 50, since row 0 with exactly 50 is left out.
		buscar("nombre=PEPE", 0, 2);
		buscar("precio=2", 0, 1);
		buscar("puntuacion=4", 0, 2);
		buscar("porcentaje_gluten_free=50", 1);
		buscar("cerveza=false", 0);
	}

	/**
	 * The ids must match the whole result, with no extra or missing row.
	 */
	private void buscar(String filtros, Integer... ids) throws Exception {
		mockMvc.perform(get("/api/search?" + filtros))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$[*].id_restaurante", containsInAnyOrder(ids)));
	}
}
