/* Draws the chart of RelatorioBean.geradorGrafico: labels, values and title come from the hidden
 * texts of graficos.xhtml (GraficoUtil's JSON arrays), which the chart buttons update before
 * PF('graficoBarra') or PF('graficoPizza') opens. Chart.js comes from the WebJar org.webjars:chartjs. */
var graficosSmart = {};

function desenharGrafico(tipo, canvasId) {
	var texto = function(id) { return document.getElementById(id).textContent; };
	var labels = JSON.parse(texto('labelsGrafico'));
	var valores = JSON.parse(texto('valoresGrafico'));
	var cores = labels.map(function(l, i) { return 'hsl(' + Math.round(i * 360 / labels.length) + ', 65%, 55%)'; });
	if (graficosSmart[canvasId]) {
		graficosSmart[canvasId].destroy();
	}
	graficosSmart[canvasId] = new Chart(document.getElementById(canvasId), {
		type: tipo,
		data: { labels: labels, datasets: [ { label: texto('tituloGrafico'), data: valores,
			backgroundColor: tipo === 'pie' ? cores : 'rgba(54, 162, 235, 0.7)' } ] },
		options: {
			responsive: false,
			title: { display: true, text: texto('tituloGrafico') },
			legend: { display: tipo === 'pie', position: 'right' },
			scales: tipo === 'pie' ? {} : { yAxes: [ { ticks: { beginAtZero: true } } ] }
		}
	});
}
